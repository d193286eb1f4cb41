/*
 * Exposes two string resource ids from R under this package.
 */
package res;

import jp.syvozo.yuzubrowser.R;

public final class StringResources {
    public static final int action_dialog_dismiss = R.string.action_dialog_dismiss;
    public static final int encode_dialog_title = R.string.encode_dialog_title;
}
