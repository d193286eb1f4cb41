package jp.syvozo.yuzubrowser.search.presentation.search;

public final class SearchViewModelKeyProvider implements r2.ProviderFactory {
  public static String getViewModelKey() {
    // The key is SearchViewModel's class name, passed through checkProvided.
    return q2.ProvisionChecks.checkProvided(SearchViewModelName.getClassName());
  }
}
