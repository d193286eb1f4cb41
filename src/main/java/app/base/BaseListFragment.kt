/*
 * Hosts a RecyclerView and a floating action button from an inflated list layout, and passes list
 * swipe and drag gestures to subclasses. onCreateView inflates the binding, onViewCreated wires
 * the button and list, and onDestroyView clears the binding. Because of that order, rootView,
 * setFabVisible and setListAdapter only work while the view exists; at other times checkNotNull
 * throws. An inner ItemTouchHelper callback turns gesture events into adapter positions and
 * forwards them to onItemSwiped, onItemMove and onItemMoved.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.decoration.ListDividerDecoration
import app.ui.binding.ListLayoutBinding

/**
 * A generic base fragment, capable of holding a list control (RecyclerView).
 */
abstract class BaseListFragment : Fragment() {
	/**
	 * Nullable so the view tree can be released in onDestroyView while the fragment instance stays
	 * alive.
	 */
	private var binding: ListLayoutBinding? = null

	private val _binding: ListLayoutBinding
		get() = checkNotNull(binding)

	protected val rootView: View
		get() = _binding.rootLayout

	open val isSwipeEnabled: Boolean = true

	open val isDragEnabled: Boolean = true

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Returns without wiring the button or list when the fragment has no activity.
		val activity = activity ?: return
		val b = _binding
		b.fab.setOnClickListener { onFabClick() }
		b.fab.setOnLongClickListener { onFabLongClick() }

		val rv = b.list
		rv.layoutManager = LinearLayoutManager(activity)
		ItemTouchHelper(SwipeCallback()).apply { attachToRecyclerView(rv); rv.addItemDecoration(this) }
		if (shouldAddDivider()) {
			rv.addItemDecoration(ListDividerDecoration(activity))
		}
	}

	fun setFabVisible(isVisible: Boolean) {
		_binding.fab.visibility = if (isVisible) View.VISIBLE else View.GONE
	}

	protected fun setListAdapter(adapter: RecyclerView.Adapter<*>) {
		_binding.list.adapter = adapter
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The binding must be assigned before _binding is read on the next line, or checkNotNull
		// throws.
		setHasOptionsMenu(true)
		binding = ListLayoutBinding.inflate(layoutInflater, container, false)
		return _binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	protected open fun onItemMoved(
		recyclerView: RecyclerView,
		source: ViewHolder,
		fromPos: Int,
		target: ViewHolder,
		toPos: Int,
		x: Int,
		y: Int,
	) = Unit

	abstract fun onItemSwiped(viewHolder: ViewHolder, position: Int)
	abstract fun onItemMove(recyclerView: RecyclerView, source: Int, target: Int): Boolean
	protected open fun onFabClick() = Unit
	protected open fun onFabLongClick() = false
	protected open fun shouldAddDivider() = true

	private inner class SwipeCallback : ItemTouchHelper.Callback() {

		/**
		 * bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item left the adapter
		 * before this runs, so implementations should check it.
		 */
		override fun onSwiped(viewHolder: ViewHolder, direction: Int) =
			onItemSwiped(viewHolder, viewHolder.bindingAdapterPosition)

		// Swipe horizontally, drag vertically.
		override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
			return ItemTouchHelper.Callback.makeFlag(
				ItemTouchHelper.ACTION_STATE_SWIPE,
				ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
			) or ItemTouchHelper.Callback.makeFlag(
				ItemTouchHelper.ACTION_STATE_DRAG,
				ItemTouchHelper.UP or ItemTouchHelper.DOWN,
			)
		}

		/**
		 * Read for each gesture, so an override of isDragEnabled with a custom getter can switch
		 * dragging on or off at runtime.
		 */
		override fun isLongPressDragEnabled() = isDragEnabled

		override fun isItemViewSwipeEnabled() = isSwipeEnabled

		/**
		 * The Boolean result tells ItemTouchHelper whether the move was applied; a true result is
		 * what leads to onMoved and thus onItemMoved.
		 */
		override fun onMove(recyclerView: RecyclerView, source: ViewHolder, target: ViewHolder) = onItemMove(
			recyclerView = recyclerView,
			source = source.bindingAdapterPosition,
			target = target.bindingAdapterPosition,
		)

		override fun onMoved(
			recyclerView: RecyclerView,
			viewHolder: ViewHolder,
			fromPos: Int,
			target: ViewHolder,
			toPos: Int,
			x: Int,
			y: Int,
		) = onItemMoved(
			recyclerView = recyclerView,
			source = viewHolder,
			fromPos = fromPos,
			target = target,
			toPos = toPos,
			x = x,
			y = y,
		)
	}
}
