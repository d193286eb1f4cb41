/*
 * Hilt_SettingsFragment casts its component to this type to inject a SettingsFragment.
 */
package jp.syvozo.yuzubrowser.search.presentation.settings;

public interface SettingsFragmentInjector {
  void inject(SettingsFragment settingsFragment);
}
