package model;

/**
 * A row of the search suggestion list.
 */
public interface SearchModels {

    /**
     * A row with a title and a url.
     */
    final class SearchEngineItem implements SearchModels {
        private final String title;
        private final String url;

        public SearchEngineItem(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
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
