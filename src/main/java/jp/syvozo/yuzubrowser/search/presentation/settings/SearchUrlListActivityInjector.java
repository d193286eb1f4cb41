/*
 * Hilt_SearchUrlListActivity casts its component to this type to inject the activity.
 */
package jp.syvozo.yuzubrowser.search.presentation.settings;

public interface SearchUrlListActivityInjector {
  void inject(SearchUrlListActivity searchUrlListActivity);
}
