/*
 * The component implements this single entry point to fill SettingsFragment's injected members.
 */
package jp.syvozo.yuzubrowser.legacy.settings.activity;

public interface SettingsFragmentInjector {

	void inject(SettingsFragment fragment);
}
