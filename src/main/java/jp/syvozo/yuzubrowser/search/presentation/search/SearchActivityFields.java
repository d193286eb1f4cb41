/*
 * Static setter that stores a FaviconManager in SearchActivity's eventBus field as given, null
 * included.
 */
package jp.syvozo.yuzubrowser.search.presentation.search;

import favicon.FaviconManager;

public final class SearchActivityFields {
  public static void setEventBus(SearchActivity searchActivity, FaviconManager eventBus) {
    searchActivity.eventBus = eventBus;
  }
}
