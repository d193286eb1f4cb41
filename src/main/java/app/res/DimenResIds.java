/*
 * Holds fixed integer ids for two dimension resources, referenced by name.
 */
package app.res;

public final class DimenResIds {
    public static final int firstRes     = 2131165333;
    public static final int secondRes    = 2131165334;
}
