/*
 * Contract for performing field injection into a WebTextEncodeFragment.
 */
package jp.syvozo.yuzubrowser.legacy.webencode;

public interface WebTextEncodeFragmentInjector {
	void inject(WebTextEncodeFragment fragment);
}
