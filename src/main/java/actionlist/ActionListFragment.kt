/*
 * Shows one stored action list in a RecyclerView and lets the user add, open, reorder,
 * swipe-delete and long-press-delete its actions. The list is looked up in onViewCreated through
 * ActionManagerRegistry, using the type and id arguments set by newInstance; that lookup must
 * finish before the adapter is built. Every change to the list is followed by an adapter refresh
 * and updateEmptyView, and is saved through ActionList.save, which for a swipe waits until the
 * Snackbar closes. Opening an action swaps in the editor fragment from ActionEditorNavigator, and
 * returning through the "detail_restart" result refreshes the list.
 */
package actionlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.actions.ActionIconResolver
import app.actions.ActionManager
import app.actions.ActionManagerRegistry
import app.actions.ActionNameProvider
import app.base.BaseListFragment
import app.dialog.ConfirmDialog
import app.recycler.ItemListener
import app.list.SelectableAdapter
import app.actions.ActionItem as Action
import app.actions.ActionList
import app.util.tintMenuIcons
import com.google.android.material.snackbar.Snackbar

class ActionListFragment : BaseListFragment(), ItemListener, ConfirmDialog.ConfirmListener {
    /**
     * Set in readArguments, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException; actionArray below follows the same rule.
     */
    private lateinit var actionManager: ActionManager
    private var actionType: Int = 0
    private var actionId: Int = 0
    private lateinit var actionArray: ActionList

    private lateinit var adapter: ActionAdapter
    /**
     * Scoped to the activity, so fragments in the same activity share one instance; the factory
     * supplies the name and icon lookups the adapter uses.
     */
    private val viewModel: ActionListViewModel by activityViewModels {
        ActionListViewModel.ActionListViewModelFactory(
            ActionNameProvider(resources),
            ActionIconResolver(resources)
        )
    }

    override fun shouldAddDivider(): Boolean = false

    override fun onItemMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int,
        x: Int,
        y: Int
    ) {
        // Runs once a drag has finished, after onItemMove has already reordered the items, so the
        // new order is saved in one step rather than on every move.
        actionArray.save(requireContext().applicationContext)
    }

    override fun onItemMove(
        recyclerView: RecyclerView,
        fromPosition: Int,
        toPosition: Int
    ): Boolean {
        adapter.moveItem(fromPosition, toPosition)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops if the fragment is no longer attached, before any arguments are read.
        val activity = activity ?: return
        setHasOptionsMenu(true)
        // Must come before the adapter is built, because the adapter takes actionArray.actions.
        readArguments()
        val actionNames = viewModel.actionNames
        val actionIcons = viewModel.actionIcons
        adapter = ActionAdapter(activity, actionArray.actions, actionNames, actionIcons, this)
        setListAdapter(adapter)

        updateEmptyView()
    }

    private fun updateEmptyView() {
        val actionCount = actionManager.actionCount
        // The FAB is shown only when the manager's actionCount is at least the adapter's item
        // count; for example, 5 and 3 show it, while 2 and 3 hide it.
        val visible = actionCount >= adapter.itemCount
        setFabVisible(visible)
    }

    private fun readArguments() {
        // Missing arguments throw here, and a missing "type" or "id" key reads as 0.
        val args = arguments ?: throw IllegalArgumentException()
        val context = requireContext().applicationContext

        actionType = args.getInt("type")
        actionId = args.getInt("id")
        // The cast throws ClassCastException if the registry returns something other than an
        // ActionManager.
        actionManager = ActionManagerRegistry.getManager(context,
            actionType
        ) as ActionManager
        actionArray = actionManager.getActionList(actionId)
    }


    override fun onItemLongClick(v: View, position: Int): Boolean {
        // The list position is passed into the dialog so that onConfirm receives it back.
        val dialog = ConfirmDialog.create(activity, R.string.delete_title,
            R.string.delete_message,
            position
        )

        dialog.show(parentFragmentManager, "delete")
        return true
    }

    override fun onConfirm(position: Int) {
        // Uses the position stored by onItemLongClick, so it assumes the list has not shifted
        // while the dialog was open.
        actionArray.actions.removeAt(position)

        actionArray.save(requireContext())

        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("detail_restart") { _, _ ->
            // Refresh the list after the detail screen reports a change.
            adapter.notifyDataSetChanged()
            updateEmptyView()
        }
    }

    override val isSwipeEnabled: Boolean get() {
        // Swiping is allowed only while selection mode is on.
        return adapter.isSelecting
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_list, menu)
        tintMenuIcons(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.toggle_selecting) {
            val newIsSelecting = !adapter.isSelecting
            adapter.setSelecting(newIsSelecting) // Set the new state

            val stringId = if (newIsSelecting) R.string.selecting_enabled else R.string.selecting_disabled
            Toast.makeText(activity, stringId, Toast.LENGTH_SHORT).show()
            return true
        }
        // Returning false lets other handlers process any other menu item.
        return false
    }

    override fun onFabClick() {
        // The new action goes at the end, so with 3 actions it lands at index 3, which is the
        // position opened below.
        actionArray.actions.add(Action())

        actionArray.save(requireContext())

        // Open detail screen for newly added action
        openDetail(actionArray.actions.size - 1)
    }

    override fun onItemClick(v: View, position: Int) {
        openDetail(position)
    }

    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The item leaves the list at once but is saved only when the Snackbar closes, so an undo
        // needs no second save.
        val removedAction = actionArray.actions.removeAt(position)
        // Captured now because onDismissed can run after the fragment is detached, when
        // requireActivity would throw IllegalStateException.
        val context = requireActivity().applicationContext

        adapter.notifyDataSetChanged()
        updateEmptyView()

        Snackbar.make(rootView, R.string.action_deleted,
            Snackbar.LENGTH_SHORT
        )
            .setAction(R.string.undo) {
                // Puts the action back at the index it was swiped from.
                actionArray.actions.add(position, removedAction)
                adapter.notifyDataSetChanged()
                updateEmptyView()
            }
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // Persist the removal unless the user undid it.
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        actionArray.save(context)
                    }
                }
            })
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only request code 1 refreshes the list; any other code is ignored.
            1 -> {
                adapter.notifyDataSetChanged()
                updateEmptyView()
            }
        }
    }

    private fun openDetail(position: Int) {
        val fm = parentFragmentManager
        val ft = fm.beginTransaction()

        val f =
            ActionEditorNavigator.newInstance(
                actionType,
                actionId,
                position
            )

        ft.replace(R.id.container, f)
        // Adding to the back stack makes Back return to this list.
        ft.addToBackStack(null)
        ft.commit()
    }

    /**
     * Binds each action's name and icon, looked up by its key, on top of the selection and
     * item-callback behaviour of SelectableAdapter.
     */
    private class ActionAdapter(
        context: Context,
        actions: List<Action>,
        private val actionNames: ActionNameProvider,
        private val actionIcons: ActionIconResolver,
        listener: ItemListener
    ) : SelectableAdapter<Action, ActionAdapter.ActionViewHolder>(context, actions, listener) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): ActionViewHolder {
            val view = inflater.inflate(R.layout.action_list_item, parent, false)
            return ActionViewHolder(view, this)
        }


        override fun bindItem(holder: ActionViewHolder, item: Action, position: Int) {
            holder.nameView.text = actionNames.getName(item.key)
            holder.iconView.setImageDrawable(actionIcons.getIcon(item.key))
        }

        /**
         * Finds the name and icon views once, at creation, so bindItem only sets their content.
         */
        class ActionViewHolder(
            view: View,
            adapter: ActionAdapter
        ) : SelectableAdapter.ViewHolder<Action>(view, adapter) {
            val nameView: TextView
            val iconView: ImageView

            init {
                nameView = view.findViewById(R.id.textView)
                iconView = view.findViewById(R.id.imageView)
            }
        }
    }

    companion object {


        /**
         * Sets the "type" and "id" argument keys that readArguments reads back.
         */
        fun newInstance(type: Int, actionId: Int): Fragment {
            val result = ActionListFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("id", actionId)
            result.arguments = args
            return result
        }
    }
}
