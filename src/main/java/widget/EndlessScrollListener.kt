package widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a downward scroll shows the last row; asks again only after the
 * row count has changed.
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    private var previousTotal = 0
    private var loading = false
    private var currentPage = 1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        if (total != previousTotal) {
            previousTotal = total
            loading = false
        }
        if (!loading && dy > 0 && layoutManager.findLastVisibleItemPosition() + 1 >= total) {
            loading = true
            onLoadMore(++currentPage)
        }
    }

    abstract fun onLoadMore(currentPage: Int)
}
