/*
 * Holds fixed integer ids for three string resources, referenced by name.
 */
package app.res;

public final class StringResIds {
    public static final int firstRes    = 2131099676;
    public static final int secondRes   = 2131099699;
    public static final int thirdRes    = 2131099717;
}
