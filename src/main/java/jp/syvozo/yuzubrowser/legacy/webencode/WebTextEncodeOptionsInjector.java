/*
 * Contract for performing field injection into a WebTextEncodeOptionsFragment.
 */
package jp.syvozo.yuzubrowser.legacy.webencode;

public interface WebTextEncodeOptionsInjector {
	void inject(WebTextEncodeOptionsFragment fragment);
}
