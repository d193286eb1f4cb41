package jp.syvozo.yuzubrowser.search.model.provider;

/**
 * A search engine entry: its title and its url.
 */
public class SearchUrl {
    private final String title;
    private final String url;

    public SearchUrl(String title, String url) {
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
