/*
 * Each field holds the R.id value of the same name, so code can reach all eight ids through this
 * class instead of importing R.
 */
package resources;

import jp.syvozo.yuzubrowser.R;

/**
 * View ids that the search bindings find by id.
 */
public final class ViewIds {
    public static final int searchIcon = R.id.searchIcon;
    public static final int itemRoot = R.id.itemRoot;
    public static final int engineItemDeleteButton = R.id.engineItemDeleteButton;
    public static final int historyItemDeleteButton = R.id.historyItemDeleteButton;
    public static final int urlItemIcon = R.id.urlItemIcon;
    public static final int urlItemButton = R.id.urlItemButton;
    public static final int emptyFrame = R.id.emptyFrame;
    public static final int suggestFrame = R.id.suggestFrame;
}
