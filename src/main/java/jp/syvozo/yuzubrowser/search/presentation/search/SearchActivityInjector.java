/*
 * Hilt_SearchActivity casts its component to this type to inject the activity.
 */
package jp.syvozo.yuzubrowser.search.presentation.search;

public interface SearchActivityInjector {
  void inject(SearchActivity searchActivity);
}
