package app.recycler

import android.view.View
import list.ItemClickListener

/** A row's tap (from [list.ItemClickListener]) and long press. */
interface ItemListener : ItemClickListener {
    fun onItemLongClick(view: View, position: Int): Boolean
}
