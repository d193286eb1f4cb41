package jp.syvozo.yuzubrowser.search.presentation.settings

import jp.syvozo.yuzubrowser.search.model.provider.SearchUrl

object SearchUrlItems {
    /**
     * Where the search-engine list reads its engines and writes the changed list.
     */
    interface Callback {
        var searchUrls: List<SearchUrl>
    }
}
