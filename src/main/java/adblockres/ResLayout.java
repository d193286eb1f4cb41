package adblockres;

import jp.syvozo.yuzubrowser.R;

/**
 * Layouts of the ad-block list dialogs.
 */
public final class ResLayout {
    public static final int editTextDialog = R.layout.abp_edit_text_dialog;
}
