/*
 * Exposes the R.array id encode_action_items under this package.
 */
package res;

import jp.syvozo.yuzubrowser.R;

public final class ArrayResources {
    public static final int encode_action_items = R.array.encode_action_items;
}
