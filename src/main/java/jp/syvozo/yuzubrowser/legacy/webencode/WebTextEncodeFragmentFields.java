/*
 * Assigns an encode store to a WebTextEncodeFragment's field from outside the fragment.
 */
package jp.syvozo.yuzubrowser.legacy.webencode;

import store.EncodeStore;

public final class WebTextEncodeFragmentFields {
	public static void injectField(WebTextEncodeFragment fragment, EncodeStore encodeStore) {
		fragment.encodeStore = encodeStore;
	}
}
