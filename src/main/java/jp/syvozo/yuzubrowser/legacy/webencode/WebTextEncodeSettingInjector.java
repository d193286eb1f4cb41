/*
 * Contract for performing field injection into a WebTextEncodeSettingActivity.
 */
package jp.syvozo.yuzubrowser.legacy.webencode;

public interface WebTextEncodeSettingInjector {
	void inject(WebTextEncodeSettingActivity activity);
}
