/*
 * Holds a single fixed integer id for a menu resource.
 */
package app.res;

public final class MenuResIds {
    public static final int firstRes = 2131623938;
}
