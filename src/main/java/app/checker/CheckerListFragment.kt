/*
 * Shows the checker entries held by a ResourceCache, whose list is handed straight to the adapter.
 * Additions and edits come back from CheckerDialog through onCheckerSelected. Removals come from a
 * long-press confirmation or from a swipe that offers undo. Each change updates the cache first,
 * then notifies the adapter for the same position, then saves the cache with the application
 * context. Dragging reorders rows through the adapter and saves once the move completes.
 */
package app.checker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.base.BaseListFragment
import app.checker.normal.NormalChecker
import app.dialog.ConfirmDialog
import app.recycler.ItemAdapter
import app.recycler.ItemHolder
import app.recycler.ItemListener
import app.util.tintMenuIcons
import com.google.android.material.snackbar.Snackbar

class CheckerListFragment : BaseListFragment(), ItemListener, CheckerDialog.CheckerListener, ConfirmDialog.ConfirmListener {

    private lateinit var manager: ResourceCache
    private lateinit var adapter: CheckerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return
        // A missing arguments bundle is an error, while the CHECKER entry inside it is optional.
        val arguments = arguments ?: throw IllegalArgumentException()
        setHasOptionsMenu(true)
        manager = ResourceCache(activity.applicationContext)
        adapter = CheckerAdapter(activity, manager.list, this)
        setListAdapter(adapter)
        (arguments.getSerializable("CHECKER") as? NormalChecker)?.also {
            showEditDialog(-1, it)
        }
    }

    override fun onConfirm(id: Int) {
        val activity = activity ?: return
        // The id is the position captured when the confirm dialog opened, and a position no longer
        // inside the list is ignored.
        if (id < 0 || id >= manager.list.size) return
        manager.removeItem(id)
        manager.save(activity.applicationContext)
        adapter.notifyItemRemoved(id)
    }

    /**
     * Swipe-to-delete is active only while the adapter's swipe mode is on, which the options menu
     * toggles.
     */
    override val isSwipeEnabled get() = adapter.isSwipeMode

    override fun onFabClick() {
        showEditDialog(-1, null)
    }

    override fun onItemMove(recyclerView: RecyclerView, fromPosition: Int, toPosition: Int): Boolean {
        // Each drag step is accepted, and the new order is saved only in onItemMoved.
        adapter.moveItem(fromPosition, toPosition)
        return true
    }

    override fun onItemMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             fromPosition: Int, target: RecyclerView.ViewHolder, toPosition: Int, x: Int, y: Int) {
        manager.save(requireContext().applicationContext)
    }

    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The removed item and its position are kept so that undo can put it back in the same
        // slot, and nothing is saved until the snackbar closes.
        val item = manager.removeItem(position)
        adapter.notifyItemRemoved(position)
        // The context is captured now because requireContext would throw if the fragment is
        // detached by the time the snackbar is dismissed.
        val context = requireContext().applicationContext
        Snackbar.make(rootView, R.string.deleted, Snackbar.LENGTH_SHORT)
            .setAction(R.string.undo) {
                // Undo restores the item only in memory, and since dismissal then reports
                // DISMISS_EVENT_ACTION, storage is left as it was before the swipe.
                manager.insertItem(position, item)
                adapter.notifyItemInserted(position)
            }
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // Persist the removal unless it was undone
                    if (event != DISMISS_EVENT_ACTION) {
                        manager.save(context)
                    }
                }
            })
            .show()
    }

    override fun onCheckerSelected(id: Int, checker: CheckerResult) {
        // The id is -1 for a new entry from the FAB or the arguments, and otherwise the position
        // being edited.
        if (id >= 0) {
            manager.setItem(id, checker)
            adapter.notifyItemChanged(id)
        } else {
            manager.addItem(checker)
            // addItem appends, so with the adapter sharing the cache's list, going from 3 to 4
            // items notifies position 3.
            adapter.notifyItemInserted(adapter.itemCount - 1)
        }
        manager.save(requireContext().applicationContext)
    }

    override fun onItemClick(view: View, position: Int) {
        // Editing passes the row's position as the id, so onCheckerSelected replaces that entry in
        // place.
        showEditDialog(position, manager.getItem(position) as NormalChecker)
    }

    override fun onItemLongClick(view: View, position: Int): Boolean {
        // The position travels as the dialog id and comes back to onConfirm.
        ConfirmDialog.create(activity, R.string.confirm, R.string.confirm_delete_item, position)
            .show(parentFragmentManager, "delete")
        return true
    }

    private fun showEditDialog(id: Int, checker: NormalChecker?) {
        CheckerDialog.newInstance(id, checker).show(parentFragmentManager, "edit")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.swipe_only_menu, menu)
        tintMenuIcons(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_swipe -> {
                val enable = !adapter.isSwipeMode
                adapter.isSwipeMode = enable
                Toast.makeText(activity,
                    if (enable) R.string.swipe_enabled else R.string.swipe_disabled, Toast.LENGTH_SHORT).show()
                return true
            }
        }
        return false
    }

    /**
     * Binds each CheckerResult to a one-line row that shows its title, and passes the adapter
     * itself to every holder.
     */
    private class CheckerAdapter(
        private val context: Context,
        list: List<CheckerResult>,
        listener: ItemListener
    ) : ItemAdapter<CheckerResult, ItemHolder<CheckerResult>>(context, list, listener) {

        override fun onCreateHolder(inflater: LayoutInflater, group: ViewGroup?, type: Int) =
            ItemHolder<CheckerResult>(inflater.inflate(R.layout.simple_list_item_1, group, false), android.R.id.text1, this)

        override fun onBindHolder(holder: ItemHolder<CheckerResult>, item: CheckerResult, position: Int) {
            holder.textView.text = item.getTitle(context)
        }
    }

    companion object
}
