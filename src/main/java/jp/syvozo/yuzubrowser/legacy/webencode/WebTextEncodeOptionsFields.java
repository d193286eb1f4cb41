/*
 * Static setters for a WebTextEncodeOptionsFragment's fields from outside the fragment. setContext
 * assigns its context, and setInjector assigns its encode store.
 */
package jp.syvozo.yuzubrowser.legacy.webencode;

import android.content.Context;

import store.EncodeStore;

public final class WebTextEncodeOptionsFields {
	public static void setContext(WebTextEncodeOptionsFragment fragment, Context context) {
		fragment.context = context;
	}

	public static void setInjector(WebTextEncodeOptionsFragment fragment, EncodeStore store) {
		fragment.encodeStore = store;
	}
}
