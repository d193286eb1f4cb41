/*
 * The component implements this single entry point to fill MainSettingsActivity's injected
 * members.
 */
package jp.syvozo.yuzubrowser.legacy.settings.activity;

public interface MainSettingsActivityInjector {

	void inject(MainSettingsActivity activity);
}
