package download.list

import android.view.View
import jp.syvozo.yuzubrowser.download.core.DownloadInfo
import recycler.RecyclerAdapter

/** The list screen; the adapter's row events lead to the screen's handlers. */
interface DownloadListCallback : RecyclerAdapter.OnRecyclerListener {
    fun finishActionMode()
    fun updateSelectionCount(count: Int)
    fun updateInfo(info: DownloadInfo)
    fun addItems(list: MutableList<DownloadInfo>)

    /** A finished row opens its file; any other pauses or resumes. */
    fun onItemClick(view: View, position: Int, state: Int) =
        if (state == 1) onItemDownloadClicked(view, position) else onItemClicked(position)
    fun onItemLongClick(view: View, position: Int) = onItemLongClicked(view, position)
    fun onRetry(position: Int) = onItemClicked(position)
    fun onRetryItem(view: View, position: Int) = onItemDownloadClicked(view, position)
    fun onSelectionCount(count: Int) = updateSelectionCount(count)
    fun onSelectionEmpty() = finishActionMode()
}

typealias DownloadListListener = DownloadListCallback
