/*
 * Static setters that each write one field of a SearchUrlFragment. Each assigns its argument as
 * given, null included, and they can run in any order because none reads a field that another
 * writes.
 */
package jp.syvozo.yuzubrowser.search.presentation.settings;

import f2.SettingsProvider;

import m7.PreferenceStore;

import favicon.FaviconManager;

public final class SearchUrlPreferenceFields {
  public static void setEventBus(SearchUrlPreference.SearchUrlFragment searchUrlFragment,
      FaviconManager eventBus) {
    searchUrlFragment.eventBus = eventBus;
  }

  public static void setPreferenceStore(SearchUrlPreference.SearchUrlFragment searchUrlFragment,
      PreferenceStore preferenceStore) {
    searchUrlFragment.preferenceStore = preferenceStore;
  }

  public static void setSettingsProvider(SearchUrlPreference.SearchUrlFragment searchUrlFragment,
      SettingsProvider settingsProvider) {
    searchUrlFragment.settingsProvider = settingsProvider;
  }
}
