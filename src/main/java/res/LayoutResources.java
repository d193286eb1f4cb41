/*
 * Exposes two layout ids from R, the list row and the edit dialog.
 */
package res;

import jp.syvozo.yuzubrowser.R;

public final class LayoutResources {
    public static final int encode_list_item = R.layout.encode_list_item;
    public static final int encode_edit_dialog = R.layout.encode_edit_dialog;
}
