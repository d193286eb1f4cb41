package app.recycler

import android.view.View

/** A [list.ItemHolder] whose long press also goes to the adapter's listener. */
class ItemHolder<T>(view: View, textId: Int, adapter: ItemAdapter<T, *>) : list.ItemHolder<T>(view, textId, adapter) {
    init {
        view.setOnLongClickListener { adapter.itemListener.onItemLongClick(it, bindingAdapterPosition) }
    }
}
