package adblockres;

import jp.syvozo.yuzubrowser.R;

/**
 * View ids of the ad-block list dialogs.
 */
public final class ResId {
    public static final int input = R.id.input;
}
