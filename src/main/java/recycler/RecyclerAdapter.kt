/*
 * Groups the callbacks a list sends for row taps, long presses, download taps and option menu
 * picks.
 */
package recycler

import android.view.View

interface RecyclerAdapter {
    interface OnRecyclerListener {
        fun onItemClicked(position: Int)
        fun onItemLongClicked(view: View, position: Int)
        fun onItemDownloadClicked(view: View, position: Int)
        fun onItemOptionClicked(view: View, position: Int, menuId: Int)
    }
}
