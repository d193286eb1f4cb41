package model;

import jp.syvozo.yuzubrowser.search.model.provider.SearchUrl;

/**
 * A row of the search suggestion list.
 */
public interface SearchModels {

    /**
     * A row with a title and a url.
     */
    final class SearchEngineItem extends SearchUrl implements SearchModels {
        public SearchEngineItem(String title, String url) {
            super(title, url);
        }
    }

    /**
     * A row with a url only.
     */
    final class SearchHistoryItem implements SearchModels {
        private final String url;

        public SearchHistoryItem(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
