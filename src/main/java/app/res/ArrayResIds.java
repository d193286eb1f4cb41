/*
 * Holds fixed integer ids for two array resources, referenced by name.
 */
package app.res;

public final class ArrayResIds {
   public static final int firstRes    = 2131886310;
   public static final int secondRes   = 2131886458;
}
