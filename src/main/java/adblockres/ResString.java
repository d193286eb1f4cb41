package adblockres;

import jp.syvozo.yuzubrowser.R;

/**
 * Strings of the ad-block list dialogs.
 */
public final class ResString {
    public static final int addAbpTitle = R.string.abp_add_title;
    public static final int editAbpTitle = R.string.abp_edit_title;
}
