/*
 * Asks the fragment's download adapter to load more rows whenever the endless scroll listener
 * fires, ignoring the page number.
 */
package download.list

import androidx.recyclerview.widget.LinearLayoutManager
import widget.EndlessScrollListener

class LoadMoreListener(layoutManager: LinearLayoutManager, private val fragment: DownloadListFragment) : EndlessScrollListener(layoutManager) {

    override fun onLoadMore(currentPage: Int) {
        fragment.adapter.loadMore()
    }
}
