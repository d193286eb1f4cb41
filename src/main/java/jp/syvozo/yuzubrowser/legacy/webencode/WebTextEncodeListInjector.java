/*
 * Contract for performing field injection into a WebTextEncodeListActivity.
 */
package jp.syvozo.yuzubrowser.legacy.webencode;

public interface WebTextEncodeListInjector {
	void inject(WebTextEncodeListActivity activity);
}
