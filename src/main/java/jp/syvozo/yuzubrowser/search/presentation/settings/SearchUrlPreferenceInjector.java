/*
 * Hilt_SearchUrlPreference casts its component to this type to inject a SearchUrlFragment.
 */
package jp.syvozo.yuzubrowser.search.presentation.settings;

public interface SearchUrlPreferenceInjector {
  void inject(SearchUrlPreference.SearchUrlFragment searchUrlFragment);
}
