/*
 * Screen for managing ad-block list entries stored through DownloadDao. Each user action (add,
 * edit, move, delete) goes through change, which runs the write and then reloads every row into
 * entries and into the adapter, which shows their URLs. The dialogs report back through the
 * listener interfaces this fragment implements, and a list position is used as an index into
 * entries.
 */
package jp.syvozo.yuzubrowser.adblock.ui.abp

import adblockres.ResString
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.download.model.DownloadDao
import app.download.model.DownloadItem
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch

/**
 * Lists the filter-list entries in id order; the button adds one, a tap opens AbpMenuDialog.
 */
class AbpListFragment : Fragment(), AbpMenuDialog.OnAbpMenuListener, AddAbpDialog.OnAddItemListener {
    /**
     * Set by the injector in onAttach, so it is ready before any view callback reads it.
     */
    lateinit var dao: DownloadDao

    private lateinit var adapter: ArrayAdapter<String>
    /**
     * Snapshot from the last load, kept in the same order as the adapter so that a list position
     * indexes it directly.
     */
    private var entries = listOf<DownloadItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Asks the application's component for AbpListInjector and lets it fill the dao field.
        EntryPointAccessors.fromApplication(context, AbpListInjector::class.java).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                setText(ResString.addAbpTitle)
                // A null argument opens the dialog for a new entry rather than for editing one.
                setOnClickListener { AddAbpDialog.newInstance(null).show(childFragmentManager, "add") }
            })
            addView(ListView(context).apply {
                adapter = this@AbpListFragment.adapter
                setOnItemClickListener { _, _, position, _ ->
                    AbpMenuDialog.newInstance(position, entries[position]).show(childFragmentManager, "menu")
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The initial load: a no-op write followed by the reload.
        change {}
    }

    /** Runs the write, then reloads the list. */
    private fun change(write: suspend () -> Unit) {
        // Tied to the view's lifecycle, so a pending reload is cancelled when the view is
        // destroyed rather than touching a dead adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            write()
            entries = dao.getAll()
            adapter.clear()
            adapter.addAll(entries.map { it.url })
        }
    }

    override fun onAddItem(item: DownloadItem) {
        // The dialog hands back the text as typed; an empty URL is not stored.
        if (item.url.isEmpty()) return
        // An id of 0 marks an entry that has never been saved, and the autoincrement key assigns
        // it one on insert; any other id rewrites that row.
        change { if (item.id == 0) dao.insert(item) else dao.update(item) }
    }

    override fun onEditEntry(index: Int, entity: DownloadItem) {
        // Reopens the add dialog with the stored entity; its result comes back to onAddItem, which
        // updates it because the id is not 0.
        AddAbpDialog.newInstance(entity).show(childFragmentManager, "edit")
    }

    /** Moves the entry one place up by swapping ids with the one above it. */
    override fun onMoveEntry(index: Int, entity: DownloadItem) {
        // The first entry has nothing above it.
        if (index == 0) return
        val above = entries[index - 1]
        change {
            // Swaps the two ids before writing: with above at id 3 and entity at id 5, above
            // becomes 5 and entity 3, so the two updates rewrite rows 5 and 3 and the id-ordered
            // reload shows entity first.
            above.id = entity.id.also { entity.id = above.id }
            dao.update(above)
            dao.update(entity)
        }
    }

    override fun onDeleteEntry(index: Int, entity: DownloadItem) {
        // The DAO deletes the row by its key, and the reload then drops it from the list.
        change { dao.delete(entity) }
    }
}
