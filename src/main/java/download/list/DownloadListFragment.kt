/*
 * Shows the download history as a list and lets the user open, pause, resume, retry and delete
 * entries. onViewCreated must run first: it binds the views, builds the adapter from downloadsDao
 * and subscribes to LiveEventBus, whose events insert new rows or refresh changed ones. Taps reach
 * this fragment through adapter callbacks, which read an item's state and then either open its
 * file or call DownloadHelper or the activity listener. Deletion has two paths, the bottom bar
 * driven by the adapter's multi-select mode and the action-mode menu. Both ask for confirmation,
 * remove database rows in a main-dispatcher coroutine and then reload the adapter.
 */
package download.list

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import jp.syvozo.yuzubrowser.download.core.DownloadDao
import download.DownloadHelper
import download.IntentUtils
import download.R
import jp.syvozo.yuzubrowser.download.core.DownloadInfo
import files.DownloadFileUtils
import jp.syvozo.yuzubrowser.download.ui.DownloadActivityListener
import jp.syvozo.yuzubrowser.ui.dialog.DownloadHistoryDeleteDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import recycler.RecyclerAdapter
import storage.StorageUtils

/**
 * Acts as its own adapter listener, list callback and action-mode callback, so the adapter and the
 * action mode call straight back into this fragment.
 */
class DownloadListFragment :
    BaseDownloadListFragment(),
    RecyclerAdapter.OnRecyclerListener,
    DownloadListCallback,
    ActionMode.Callback {

    /**
     * Null when the host activity does not implement DownloadActivityListener, in which case
     * onItemClicked sends no pause request.
     */
    private var listener: DownloadActivityListener? = null
    internal lateinit var adapter: DownloadListAdapter
    /**
     * Non-null only between onCreateActionMode and onDestroyActionMode, and finishActionMode uses
     * it to close the menu.
     */
    private var actionMode: ActionMode? = null
    /**
     * Must be assigned before onViewCreated, because the adapter is built with it there and every
     * load, update and delete goes through it.
     */
    lateinit var downloadsDao: DownloadDao
    private var context: Context? = null
    /**
     * These views are assigned in onViewCreated before bindClickListeners runs, which uses
     * tvDeleteSingle and tvCancelDel directly.
     */
    private lateinit var tvDelAll: TextView
    private lateinit var tvDeleteSingle: TextView
    private lateinit var tvCancelDel: TextView
    private lateinit var llDelSelected: LinearLayout

    /**
     * Removes only the database records of the selected items, leaving their files in place, and
     * then reloads the list. The action mode is finished at once, without waiting for the
     * coroutine.
     */
    private fun confirmDeleteSelectedHistory(mode: ActionMode, dialog: DialogInterface, which: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            downloadsDao.delete(adapter.getSelectedItems())
            adapter.reload()
        }
        mode.finish()
    }

    /**
     * Runs for each updateDownloadList event, with the download id given as a string. An empty or
     * null id is ignored.
     */
    private fun onDownloadListUpdated(recyclerView: RecyclerView, downloadId: String?) {
        if (TextUtils.isEmpty(downloadId)) return

        lifecycleScope.launch(Dispatchers.Main) {
            val deferredData = async(Dispatchers.IO) {
                // The record is read on IO. If it no longer exists, the coroutine stops without
                // touching the list.
                downloadsDao.getInfo(downloadId!!.toLong())
            }
            val info = deferredData.await() ?: return@launch

            val list = adapter.items
            // Only ids not already shown are inserted. For example, with rows for ids 7 and 9, an
            // event for 9 changes nothing, while an event for 12 puts its record at the top and
            // scrolls there.
            val shouldInsert = if (list.isNotEmpty()) {
                list.filter { it.id == downloadId!!.toLong() }.isEmpty()
            } else {
                true
            }

            if (shouldInsert) {
                list.add(0, info)
                adapter.notifyItemInserted(0)
                recyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * Reloads one record by id on IO and redraws its row through updateItem. A missing record
     * leaves the list unchanged.
     */
    private fun onDownloadStateChanged(activity: FragmentActivity, id: Long) {
        lifecycleScope.launch(Dispatchers.Main) {
            async(Dispatchers.IO) {
                downloadsDao.getInfo(id)
            }.await()?.let { adapter.updateItem(it) }
        }
    }

    /**
     * Passing true restores the normal bar with the delete-all button. Passing false hides it and
     * shows the selection bar with delete-selected and cancel.
     */
    private fun updateDeleteButtons(show: Boolean) {
        llDelSelected.visibility = if (!show) View.VISIBLE else View.GONE
        tvDelAll.visibility = if (!show) View.GONE else View.VISIBLE
    }

    /**
     * Deletes the files behind either every loaded item or only the selected ones, then deletes
     * their database records and reloads the list. The file work runs on the calling thread before
     * the coroutine is launched.
     */
    private fun deleteRealFiles(deleteAll: Boolean){
        if (deleteAll) {
            val lastCheckedParent = ArrayMap<String, HashMap<String, DocumentFile>>()
            val downloadItems = adapter.items
            val context = requireContext()

            downloadItems.forEach { item ->
                val file = StorageUtils.toDocumentFile(item.root, context)
                // A root that is itself a file is deleted directly.
                if (file.isFile) {
                    file.delete()
                } else if (file.isDirectory) {
                    // For a directory root, its children are indexed by name and kept in
                    // lastCheckedParent, and then the child named like the item is deleted. If no
                    // such child exists, nothing is deleted.
                    val siblings = lastCheckedParent[item.root.toString()] ?: file.listFiles().let { files ->
                        HashMap<String, DocumentFile>(files.size).apply {
                            for (child in files) {
                                val name = child.name
                                if (name != null) put(name, child)
                            }
                        }
                    }.also { lastCheckedParent[file.uri.toString()] = it }
                    siblings[item.name]?.delete()
                }
            }
            // Records are deleted only after the file loop has finished.
            lifecycleScope.launch(Dispatchers.Main) {
                downloadsDao.delete(downloadItems)
                adapter.reload()
            }
        } else {
            val lastCheckedParent = ArrayMap<String, HashMap<String, DocumentFile>>()
            val downloadItems = adapter.getSelectedItems()
            val context = requireContext()

            downloadItems.forEach { item ->
                val file = StorageUtils.toDocumentFile(item.root, context)
                if (file.isFile) {
                    file.delete()
                } else if (file.isDirectory) {
                    val siblings = lastCheckedParent[item.root.toString()] ?: file.listFiles().let { files ->
                        HashMap<String, DocumentFile>(files.size).apply {
                            for (child in files) {
                                val name = child.name
                                if (name != null) put(name, child)
                            }
                        }
                    }.also { lastCheckedParent[file.uri.toString()] = it }
                    siblings[item.name]?.delete()
                }
            }
            lifecycleScope.launch(Dispatchers.Main) {
                downloadsDao.delete(downloadItems)
                // The selected-items path also leaves multi-select mode before reloading.
                adapter.isMultiSelectMode = false
                adapter.reload()
            }
        }
    }

    /**
     * Only a dialog result of 0 deletes anything, after which the bottom bar returns to its normal
     * state. Any other result leaves the screen as it is.
     */
    private fun showDeleteHistoryDialog(deleteAll: Boolean) {
        DownloadHistoryDeleteDialog(this).setResultListener {
            if (it == 0) {
                deleteRealFiles(deleteAll)
                updateDeleteButtons(true)
            }
        }.setGravity(Gravity.CENTER).setCancelable(true).show()
    }

    /**
     * Must run after the lateinit text views are assigned, since the delete-selected and cancel
     * listeners are set on those fields.
     */
    private fun bindClickListeners(view: View) {
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onNavigateBack() }
        view.findViewById<LinearLayout>(R.id.llClose).setOnClickListener { onCloseClicked() }
        view.findViewById<TextView>(R.id.tvDelAll).setOnClickListener { onDeleteAllClicked() }
        tvDeleteSingle.setOnClickListener { onDeleteSingleClicked() }
        tvCancelDel.setOnClickListener { onCancelDeleteClicked() }
    }

    /**
     * The toolbar's back arrow and the close button both end the host activity.
     */
    private fun onNavigateBack() {
        requireActivity().finish()
    }

    private fun onCloseClicked() {
        requireActivity().finish()
    }

    private fun onDeleteAllClicked() {
        showDeleteHistoryDialog(true)
    }

    private fun onDeleteSingleClicked() {
        showDeleteHistoryDialog(false)
    }

    /**
     * Leaves multi-select mode and drops the selection. It then redraws every row with the
     * update_state payload so each row can drop its selection look, and restores the normal bar.
     */
    private fun onCancelDeleteClicked() {
        adapter.isMultiSelectMode = false
        adapter.clearSelection()
        for (i in 0 until adapter.items.size) {
            adapter.notifyItemChanged(i, "update_state")
        }
        updateDeleteButtons(true)
    }

    /**
     * Deletes the selected items' files as well as their records for the action-mode menu, using
     * the same per-directory name lookup as deleteRealFiles. The mode is finished without waiting
     * for the record deletion.
     */
    private fun confirmDeleteSelectedFiles(mode: ActionMode, dialog: DialogInterface, which: Int) {
        val lastCheckedParent = ArrayMap<String, HashMap<String, DocumentFile>>()
        val selectedItems = adapter.getSelectedItems()
        val context = requireContext()

        selectedItems.forEach { item ->
            val file = StorageUtils.toDocumentFile(item.root, context)
            if (file.isFile) {
                file.delete()
            } else if (file.isDirectory) {
                val siblings = lastCheckedParent[item.root.toString()] ?: file.listFiles().let { files ->
                    HashMap<String, DocumentFile>(files.size).apply {
                        for (child in files) {
                            val name = child.name
                            if (name != null) put(name, child)
                        }
                    }
                }.also { lastCheckedParent[file.uri.toString()] = it }
                siblings[item.name]?.delete()
            }
        }
        lifecycleScope.launch(Dispatchers.Main) {
            downloadsDao.delete(selectedItems)
            adapter.reload()
        }
        mode.finish()
    }

    override fun onDestroyView() {
        // listener is set in onAttach and onViewCreated and cleared here, so pause requests after
        // the view is gone are dropped.
        this.listener = null
        super.onDestroyView()
    }

    /**
     * Ending the action mode also turns off the adapter's multi-select mode.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        adapter.isMultiSelectMode = false
        this.actionMode = null
    }

    override fun onItemDownloadClicked(view: View, position: Int) {
        val activity = this.activity ?: return
        val info = adapter.getItem(position)

        // State 1 opens the stored file with a viewing intent. Any other state resets progress to
        // zero and state to 0, then starts a retry.
        if (info.state == 1) {
            val file = DownloadFileUtils.getDocumentFile(info, activity)
            // If no document can be resolved, nothing happens. A missing handler app is only
            // logged.
            if (file != null) {
                try {
                    startActivity(IntentUtils.openFileIntent(activity, file.uri, info.mimeType, info.name))
                } catch (e: ActivityNotFoundException) {
                    Log.e("onItemBtnDownloadClicked", e.message.toString())
                }
            }

        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                Log.i("filePath","onClickedRetry 11 name: " + info.name + "  currentSize: " + info.currentSize + "  ")
                // Progress is reset and saved on IO before the row is redrawn on the main thread.
                info.currentSize = 0L
                info.state = 0
                downloadsDao.update(info)
                withContext(Dispatchers.Main) {
                    adapter.updateItem(info)
                }
                Log.i("filePath","onClickedRetry 22 name: " + info.name + "  currentSize: " + info.currentSize + "  info.size : " + info.size)
            }
            // Called right after the coroutine is launched, so the retry can start before the
            // reset is written.
            DownloadHelper.retryDownload(activity, info.id)

        }
    }

    /**
     * Each item goes through updateItem separately, and an empty list does nothing.
     */
    override fun addItems(list: MutableList<DownloadInfo>) {
        list.forEach { item ->
            adapter.updateItem(item)
        }
    }

    override fun onItemClicked(position: Int) {
        val activity = this.activity ?: return
        val info = adapter.getItem(position)
        // State 0 becomes 4 and a pause request goes to the activity, 4 becomes 0 and the download
        // resumes, and 2 resumes without its state changing here. Other states are ignored, and
        // the state is changed only on the in-memory item.
        when (info.state) {
            0 -> {
                if (info.isResumable) {
                    info.state = 4
                    listener?.pauseDownload(info.id)
                } else {
                    info.state = 4
                    listener?.pauseDownload(info.id)
                }
            }

            2 -> {
                DownloadHelper.resumeDownload(activity, info.id)
            }

            4 -> {
                info.state = 0
                DownloadHelper.resumeDownload(activity, info.id)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without an activity, nothing is bound at all.
        val activity = this.activity ?: return
        val baseActivity = activity as AppCompatActivity
        // Set again for a recreated view, since onDestroyView clears it.
        this.listener = activity as? DownloadActivityListener

        baseActivity.setSupportActionBar(view.findViewById(R.id.toolbar))
        tvDelAll = view.findViewById(R.id.tvDelAll)
        tvDeleteSingle = view.findViewById(R.id.tvDeleteSingle)
        tvCancelDel = view.findViewById(R.id.tvCancelDel)
        llDelSelected = view.findViewById(R.id.llDelSelected)

        bindClickListeners(view)

        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(activity)
        // Scrolling near the end asks the adapter for more rows through LoadMoreListener.
        recyclerView.addOnScrollListener(LoadMoreListener(layoutManager, this))
        recyclerView.layoutManager = layoutManager
        adapter = DownloadListAdapter(activity, viewLifecycleOwner, downloadsDao, this)
        recyclerView.adapter = adapter

        val onBackPressedDispatcher = baseActivity.onBackPressedDispatcher
        // Tied to the view's lifecycle, so the callback is removed when the view is destroyed.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // In multi-select mode, back leaves that mode and restores the normal bar instead
                // of closing the screen.
                if (adapter.isMultiSelectMode) {
                    adapter.isMultiSelectMode = false
                    updateDeleteButtons(true)
                } else {
                    requireActivity().finish()
                }

            }
        })

        // The subscription is sticky, so an id posted before this view existed is still delivered
        // once it subscribes.
        LiveEventBus.get("updateDownloadList", String::class.java)
            .observeSticky(viewLifecycleOwner) { str: String? ->
                onDownloadListUpdated(recyclerView,str)
            }

        // This one is not sticky, so only state changes posted while the view is alive refresh a
        // row.
        LiveEventBus.get("updateDownloadState", Long::class.java).observe(viewLifecycleOwner) { id ->
            onDownloadStateChanged(activity,id)
        }
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.download_list_action, menu)
        this.actionMode = mode
        return true
    }

    /**
     * Returning false tells the action mode that nothing was changed on prepare.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun finishActionMode() {
        actionMode?.finish()
    }

    override fun updateSelectionCount(count: Int) {
        // For example, a count of 3 shows the counted label and enables the button with the
        // enabled background and colour, while a count of 0 shows the plain label and disables it.
        tvDeleteSingle.text = if (count > 0) {
            getString(R.string.delete_selected_count, count)
        } else {
            requireContext().getString(R.string.delete_selected)
        }
        tvDeleteSingle.isEnabled = count > 0
        tvDeleteSingle.setBackgroundResource(if (count > 0) R.drawable.bg_delete_enabled else R.drawable.bg_delete_disabled)
        tvDeleteSingle.setTextColor(requireContext().getColor(if (count > 0) R.color.delete_text_enabled else R.color.delete_text_disabled))
    }

    /**
     * The row is redrawn at once. The database write waits 1000 ms on IO and still runs if the
     * lifecycle ends first.
     */
    override fun updateInfo(info: DownloadInfo) {
        lifecycleScope.launch(Dispatchers.Main) {
            adapter.updateItem(info)

            // Persist the new state in the background after a short delay
            withContext(NonCancellable + Dispatchers.IO) {
                delay(1000)
                downloadsDao.update(info)
            }
        }
        adapter.updateItem(info)
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when {
            // Both menu items ask for confirmation first. Returning true marks the click as
            // handled, and any other item returns false.
            item.itemId == R.id.menuDeleteSelected -> {
                AlertDialog.Builder(activity)
                    .setTitle(R.string.confirm_delete_title)
                    .setMessage(R.string.confirm_delete_files)
                    .setPositiveButton(android.R.string.ok) { dialog, which -> confirmDeleteSelectedFiles(mode, dialog, which) }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
                return true
            }
            // This item clears only the selected items' records through
            // confirmDeleteSelectedHistory and leaves their files untouched.
            item.itemId == R.id.menuDeleteAll -> {
                AlertDialog.Builder(activity)
                    .setTitle(R.string.confirm_delete_title)
                    .setMessage(R.string.confirm_delete_history)
                    .setPositiveButton(android.R.string.ok) { dialog, which -> confirmDeleteSelectedHistory(mode, dialog, which) }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
                return true
            }
            else -> return false
        }
    }

    override fun onItemLongClicked(view: View, position: Int) {
        // The first long press enters multi-select, swaps in the selection bar, redraws every row
        // with the update_state payload and selects the pressed row. Later long presses only
        // toggle a row.
        if (adapter.isMultiSelectMode) {
            adapter.toggleItemSelection(position)
        } else {
            adapter.isMultiSelectMode = true
            updateDeleteButtons(false)
            for (i in 0 until adapter.items.size) {
                adapter.notifyItemChanged(i, "update_state")
            }
            adapter.setItemSelected(position, true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        this.listener = activity as? DownloadActivityListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_download_list, container, false)

    override fun onItemOptionClicked(view: View, position: Int, menuId: Int) {
        val activity = this.activity ?: return
        val info = adapter.getItem(position)

        // Only menu id 1 is handled. It opens the item's file as onItemDownloadClicked does for
        // state 1, but a missing handler app is ignored without logging.
        if (menuId == 1) {
            DownloadFileUtils.getDocumentFile(info, activity)?.let {
                try {
                    startActivity(IntentUtils.openFileIntent(activity, it.uri, info.mimeType, info.name))
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
}
