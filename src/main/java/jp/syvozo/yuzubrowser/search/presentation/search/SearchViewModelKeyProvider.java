/*
 * Supplies SearchViewModel's fully qualified class name as a String, through get() as a Factory
 * and through the static getViewModelKey for callers that have no instance.
 */
package jp.syvozo.yuzubrowser.search.presentation.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    // The key is SearchViewModel's class name, passed through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(SearchViewModelName.getClassName());
  }
}
