/*
 * Static setters that write a SettingsFragment's itemCallback and eventBus fields directly,
 * storing each argument as given with no checks.
 */
package jp.syvozo.yuzubrowser.search.presentation.settings;

import favicon.FaviconManager;

public final class SettingsFragmentFields {
  public static void setItemCallback(SettingsFragment settingsFragment,
      SearchUrlItems.Callback itemCallback) {
    settingsFragment.itemCallback = itemCallback;
  }

  public static void setEventBus(SettingsFragment settingsFragment, FaviconManager eventBus) {
    settingsFragment.eventBus = eventBus;
  }
}
