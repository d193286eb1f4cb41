/*
 * Exposes the view id encode_edit_text from R under this package.
 */
package res;

import jp.syvozo.yuzubrowser.R;

public final class IdResources {
    public static final int encode_edit_text = R.id.encode_edit_text;
}
