package style;

/**
 * Colours of the tab strip; 0 means unset.
 */
public class TabStyle {
    public boolean showDividers = true;
    public int dividerColor;
    public int accentColor;

    public static TabStyle getDefault() {
        return new TabStyle();
    }
}
