package app.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import list.ListAdapterBase
import java.util.Collections

/**
 * [ListAdapterBase] whose list can be reordered by drag, with a swipe-mode flag the list fragment
 * reads. The list must be an ArrayList.
 */
abstract class ItemAdapter<T, VH : RecyclerView.ViewHolder>(
    context: Context,
    private val list: List<T>,
    val itemListener: ItemListener,
) : ListAdapterBase<T, VH>(context, list as ArrayList<T>, itemListener) {

    var isSwipeMode = false

    abstract fun onCreateHolder(inflater: LayoutInflater, group: ViewGroup?, type: Int): VH

    abstract fun onBindHolder(holder: VH, item: T, position: Int)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup?, type: Int) = onCreateHolder(inflater, parent, type)

    override fun bindItem(holder: VH, item: T, position: Int) = onBindHolder(holder, item, position)

    fun moveItem(from: Int, to: Int) {
        Collections.swap(list, from, to)
        notifyItemMoved(from, to)
    }
}
