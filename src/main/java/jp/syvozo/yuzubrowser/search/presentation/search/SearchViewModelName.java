/*
 * Returns the fully qualified SearchViewModel class name, which SearchViewModelKeyProvider uses as
 * its key.
 */
package jp.syvozo.yuzubrowser.search.presentation.search;

public final class SearchViewModelName {
  public static String getClassName() {
    return "jp.syvozo.yuzubrowser.search.presentation.search.SearchViewModel";
  }
}
