package adblockres;

import jp.syvozo.yuzubrowser.R;

/**
 * Arrays of the ad-block list dialogs.
 */
public final class ResArray {
    public static final int menuItems = R.array.abp_menu_items;
}
