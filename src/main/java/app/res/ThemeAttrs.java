package app.res;

public final class ThemeAttrs {
    /**
     * Theme attribute whose colour tints menu icons.
     */
    public static final int menuIconTint = androidx.appcompat.R.attr.colorControlNormal;
}
