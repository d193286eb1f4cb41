/*
 * Fragment that shows the bookmark item menu entries as a plain text list; the entries come from
 * the factory's dependency, built for this context.
 */
package jp.syvozo.yuzubrowser.bookmark.overflow.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import overflowdeps.OverflowDependency

/** Lists the entries of the bookmark item menu. */
class BookmarkOverflowFragment : BookmarkOverflowFragmentBase() {
    /**
     * Must be set before onCreateView runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dependencyFactory: OverflowDependency.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(requireContext()).apply {
            // ArrayAdapter shows each item's toString in a one-line row.
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, dependencyFactory.create(context).items)
        }
}
