/*
 * Shows download records from a DownloadDao as RecyclerView rows, one per DownloadInfo, with
 * state-specific text, progress and buttons plus an optional multi-select mode. Records arrive in
 * pages of 100: the constructor loads the first page, loadMore appends the next one from the
 * current item count, reload empties and refills the list, and updateItem swaps in a new object
 * matched by id. A full bind goes through onBindViewHolder, while mode switches and item updates
 * post the "update_state" payload so that only bindStatus reruns on the row. Taps, long presses
 * and row buttons go to the DownloadListListener with the row's current adapter position, and
 * selection changes report the running count back to it.
 */
package download.list

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.format.Formatter
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentDownloadListItemBinding as DownloadItemBinding
import jp.syvozo.yuzubrowser.download.core.DownloadDao
import download.IntentUtils
import download.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import jp.syvozo.yuzubrowser.download.core.DownloadInfo
import resources.AttrResources
import selection.SelectionCallback
import app.util.setOnSafeClickListener
import util.DownloadInfoUtils
import app.net.FileExtensions
import files.DownloadFileUtils
import java.text.DateFormat
import java.util.Calendar
import java.util.LinkedHashSet

class DownloadListAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val dao: DownloadDao,
    private val listener: DownloadListListener
) : RecyclerView.Adapter<DownloadListAdapter.ViewHolder>() {

    /**
     * Number of positions currently flagged true in selectedItems; setItemSelected moves it by one
     * per real change, and clearSelection and leaving selection mode reset it to 0.
     */
    private var selectedCount: Int = 0
    /**
     * Backing list for every row; it is public and mutable, so outside code that changes it has to
     * send the matching notify call itself.
     */
    var items = mutableListOf<DownloadInfo>()
    private val inflater = LayoutInflater.from(context)
    private val calendar = Calendar.getInstance()
    private val dateFormat: DateFormat = android.text.format.DateFormat.getLongDateFormat(context)
    /**
     * One shared instance is handed to every row's binding alongside the bound DownloadInfo.
     */
    private val bindingHelper = BindingHelper()

    // 用 SparseBooleanArray 跟踪选中项并保持选中状态
    private val selectedItems = SparseBooleanArray()
    /**
     * Backing flag for isMultiSelectMode; it decides whether rows show the checkbox or the loading
     * view and retry button, and whether a tap toggles selection or goes to the listener.
     */
    private var selectionMode = false
    /**
     * Setting this goes through setSelectionMode, so turning it off also drops every selection and
     * the count, and each row is redrawn.
     */
    var isMultiSelectMode: Boolean get() = selectionMode; set(value) = setSelectionMode(value)

    // 占位符颜色
    private val placeholder = ColorDrawable(AttrResources.resolveColor(context, R.attr.placeholderColor))

    /**
     * The first page load runs in the owner's lifecycleScope, so it is dropped if the owner is
     * destroyed before it finishes.
     */
    init {
        // 初始化加载
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Offset 0 and limit 100, so this reads the first 100 records on IO.
            val manualList = async(Dispatchers.IO) {
                dao.load(0, 100)
            }
            val list = manualList.await()
            launch(Dispatchers.Main) {
                // Merges the loaded page with anything already in items, loaded records first; the
                // LinkedHashSet keeps that order and drops entries that compare equal, so a record
                // added while loading is not listed twice.
                val allItems = LinkedHashSet<DownloadInfo>().apply {
                    addAll(list)
                    addAll(items)
                }
                // The list is refilled in place, so a reference obtained from getItemList sees the
                // new contents.
                items.clear()
                items.addAll(allItems)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Each holder gets the lifecycle owner, which its binding and the auto-install coroutine in
     * bindStatus rely on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DownloadItemBinding.inflate(inflater, parent, false)
        return ViewHolder(lifecycleOwner, binding)
    }

    /**
     * A non-empty payload list means a partial update such as "update_state"; an empty one falls
     * back to the full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            handlePayloads(holder, position, payloads)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Full bind: sets mode-dependent visibility, icon, binding variables, checkbox and state
     * block, then sets new click listeners that replace those left from the holder's previous
     * item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // 根据选择状态设置复选框可见性
        holder.binding.checkbox.visibility =
            if (selectionMode) View.VISIBLE else View.GONE

        // 隐藏/显示其他UI元素
        holder.binding.flLoadingView.visibility =
            if (selectionMode) View.GONE else View.VISIBLE

        holder.binding.btnRetry!!.visibility =
            if (selectionMode) View.GONE else View.VISIBLE

        // 统一设置图标：
        val isApk = FileExtensions.isApk(item.url)
        // The APK icon is used when the URL has an APK extension or the MIME type is the APK type
        // or the generic octet-stream type, so untyped binary downloads also get it.
        if (isApk || item.mimeType == "application/vnd.android.package-archive" || item.mimeType == "application/octet-stream") {
            holder.binding.ivIcon.setImageResource(R.drawable.ic_apk)
        } else {
            holder.binding.ivIcon.setImageResource(R.drawable.ic_file)
        }

        // 设置文字信息
        holder.binding.setBindingHelper(bindingHelper)
        holder.binding.setInfo(item)

        // 计算并设置 checkbox 的状态
        holder.binding.checkbox.isChecked = selectionMode && isSelected(position)

        // 设置状态
        bindStatus(holder, item)

        // 设置点击事件
        holder.itemView.setOnClickListener { v ->
            // A row being removed or reloaded has no position and takes no tap.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // The position is read when the tap happens, not captured at bind time, because rows
            // can move after binding.
            if (selectionMode) {
                toggleItemSelection(holder.bindingAdapterPosition)
            } else {
                // The item's state is passed along so the listener can pick the action for that
                // state without looking the item up again.
                listener.onItemClick(
                    v,
                    holder.bindingAdapterPosition,
                    items[holder.bindingAdapterPosition].state
                )
            }
        }

        // 设置长按事件
        holder.itemView.setOnLongClickListener { v ->
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemLongClick(v, holder.bindingAdapterPosition)
            }
            // Returning true consumes the long press so no ordinary click follows; a row without a
            // position still consumes it but reports nothing.
            true
        }

        // 加载视图
        holder.binding.flLoadingView.setOnSafeClickListener {
            // The loading area is only visible for states 0 and 4 outside selection mode, so only
            // those rows can send onRetry.
            listener.onRetry(holder.bindingAdapterPosition)
        }

        // 复选框
        holder.binding.checkbox.setOnSafeClickListener {
            // A checkbox tap takes the same listener path as a long press, not
            // toggleItemSelection.
            listener.onItemLongClick(holder.itemView, holder.bindingAdapterPosition)
        }

        // 重试按钮
        holder.binding.btnRetry.setOnSafeClickListener {
            // bindStatus shows this button only for unrecognised states outside selection mode.
            listener.onRetryItem(holder.itemView, holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Sets the state-dependent part of a row; it runs inside the full bind and alone for the
     * "update_state" payload, which is why it repeats the selection-mode visibility and checkbox
     * setup.
     */
    @SuppressLint("SetTextI18n")
    fun bindStatus(holder: ViewHolder, info: DownloadInfo) {
        val binding = holder.binding
        // 根据选择状态设置复选框可见性
        binding.checkbox.visibility =
            if (selectionMode) View.VISIBLE else View.GONE

        // 隐藏/显示其他UI元素
        binding.flLoadingView.visibility =
            if (selectionMode) View.GONE else View.VISIBLE

        holder.binding.checkbox.isChecked = selectionMode && isSelected(holder.bindingAdapterPosition)

        // Branches set the status views explicitly because holders are recycled between items in
        // different states.
        when (info.state) {
            // State 1 shows the time and final size, with no status text, progress area or retry
            // button.
            1 -> {
                binding.statusTextView.setText(R.string.status_done)
                binding.statusTextView.visibility = View.GONE
                binding.timeTextView.visibility = View.VISIBLE
                // A negative size shows the unknown-size text; otherwise formatFileSize renders
                // the byte count with locale units.
                if (info.size < 0) {
                    binding.sizeTextView.setText(R.string.unknown_size)
                } else {
                    binding.sizeTextView.setText(
                        Formatter.formatFileSize(
                            context,
                            info.size
                        )
                    )
                }
                binding.sizeTextView.visibility = View.VISIBLE
                binding.flLoadingView.visibility = View.GONE
                binding.tvPerDownloadSize.visibility = View.GONE
                binding.btnRetry.visibility = View.GONE

                // 文件下载完毕，自动安装
                if (FileExtensions.getFileExtension(info.name) == "apk") {
                    // The flag is cleared on this object as soon as the install is scheduled, so
                    // later binds of the same item skip it.
                    if (info.autoInstall) {
                        info.autoInstall = false
                        // If the binding has no lifecycle owner nothing is launched, and since the
                        // flag is already cleared the install is not tried again.
                        binding.lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                            // Waits 500 ms on IO, then resolves the stored file and opens it with
                            // an intent built from its URI, MIME type and name.
                            delay(500)
                            val uri = DownloadFileUtils.getDocumentFile(info, context)?.uri

                            // No resolved file means nothing opens; if no activity handles the
                            // intent, the error is logged and the row stays as bound.
                            uri?.let {
                                try {
                                    val intent = IntentUtils.openFileIntent(
                                        context,
                                        it, info.mimeType, info.name
                                    )
                                    context.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    Log.e("error", e.message.toString())
                                }
                            }
                        }
                    }
                }
            }

            // State 4 shows the downloading text with the pause icon outside selection mode; the
            // bar's max is the total size, so size 2000 with currentSize 500 fills a quarter.
            4 -> {
                binding.statusTextView.setText(R.string.status_downloading)
                binding.statusTextView.visibility = View.VISIBLE
                binding.timeTextView.visibility = View.GONE
                binding.sizeTextView.visibility = View.GONE
                if (!selectionMode) {
                    binding.flLoadingView.visibility = View.VISIBLE
                    binding.ivDownloading.visibility = View.GONE
                    binding.ivDownloadPause.visibility = View.VISIBLE
                }
                if (!selectionMode) {
                    binding.flLoadingView.visibility = View.VISIBLE
                }
                binding.progressBar.setMaxProgress(info.size.toFloat())
                binding.progressBar.setProgress(info.currentSize.toFloat())
                binding.tvPerDownloadSize.visibility = View.GONE
                binding.btnRetry.visibility = View.GONE
            }

            // State 0 shows size and per-download text from DownloadInfoUtils and the downloading
            // icon instead of the pause icon, with the same progress scaling.
            0 -> {
                binding.statusTextView.visibility = View.GONE
                binding.sizeTextView.text = DownloadInfoUtils.getSizeText(info, context)
                binding.sizeTextView.visibility = View.VISIBLE
                binding.timeTextView.visibility = View.GONE
                binding.tvPerDownloadSize.text = DownloadInfoUtils.getPerDownloadSizeText(info, context)
                binding.tvPerDownloadSize.visibility = View.VISIBLE
                if (!selectionMode) {
                    binding.flLoadingView.visibility = View.VISIBLE
                }
                binding.progressBar.setMaxProgress(info.size.toFloat())
                binding.progressBar.setProgress(info.currentSize.toFloat())
                binding.ivDownloading.visibility = View.VISIBLE
                binding.ivDownloadPause.visibility = View.GONE
                binding.btnRetry.visibility = View.GONE
            }

            // State 2 shows only the error text, without progress area or retry button.
            2 -> {
                binding.statusTextView.setText(R.string.status_error)
                binding.statusTextView.visibility = View.VISIBLE
                binding.timeTextView.visibility = View.GONE
                binding.sizeTextView.visibility = View.GONE
                binding.flLoadingView.visibility = View.GONE
                binding.tvPerDownloadSize.visibility = View.GONE
                binding.btnRetry.visibility = View.GONE
            }

            else -> {
                // Any other state value shows the unknown text and, outside selection mode, the
                // retry button with a fixed label.
                binding.statusTextView.setText(R.string.status_unknown)
                binding.statusTextView.visibility = View.VISIBLE
                binding.timeTextView.visibility = View.GONE
                binding.sizeTextView.visibility = View.GONE
                binding.flLoadingView.visibility = View.GONE
                binding.tvPerDownloadSize.visibility = View.GONE
                binding.btnRetry.visibility = if (selectionMode) View.GONE else View.VISIBLE
                binding.btnRetry.text = "重试"
            }
        }
    }

    /**
     * Stores the flag and, only when it actually changes, redraws the row and moves the count.
     * Selecting positions 2 and 5 gives 2; deselecting both reaches 0, which sends
     * onSelectionCount(0) and then onSelectionEmpty.
     */
    fun setItemSelected(position: Int, selected: Boolean) {
        val oldValue = selectedItems.get(position, false)
        selectedItems.put(position, selected)
        if (oldValue != selected) {
            notifyItemChanged(position)
            if (selected) {
                selectedCount += 1
            } else {
                selectedCount -= 1
            }
            if (selectedCount == 0) {
                listener.onSelectionCount(selectedCount)
                listener.onSelectionEmpty()
            } else {
                listener.onSelectionCount(selectedCount)
            }
        }
    }

    /**
     * A position never touched reads as unselected, so its first toggle selects it.
     */
    fun toggleItemSelection(position: Int) {
        val currentValue = selectedItems.get(position, false)
        setItemSelected(position, !currentValue)
    }

    /**
     * Resets flags and count without redrawing rows or telling the listener.
     */
    fun clearSelection() {
        selectedItems.clear()
        selectedCount = 0
    }

    fun isSelected(position: Int): Boolean {
        return selectedItems.get(position, false)
    }

    /**
     * Keys come back in ascending order because SparseBooleanArray keeps them sorted; deselected
     * positions stay stored as false and are skipped.
     */
    fun getSelectedItems(): List<DownloadInfo> {
        val selectedList = mutableListOf<DownloadInfo>()
        for (i in 0 until selectedItems.size()) {
            val position = selectedItems.keyAt(i)
            if (selectedItems.valueAt(i)) {
                selectedList.add(items[position])
            }
        }
        return selectedList
    }

    fun isSelectionMode(): Boolean {
        return selectionMode
    }

    /**
     * Nothing happens if the mode is unchanged. Otherwise every row gets an "update_state"
     * payload, so bindStatus alone flips checkbox, loading view and retry visibility without a
     * full rebind.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectionMode(selectionMode: Boolean) {
        if (selectionMode != this.selectionMode) {
            this.selectionMode = selectionMode
            if (!selectionMode) {
                selectedItems.clear()
                selectedCount = 0
            }
            for (position in 0 until items.size) {
                notifyItemChanged(
                    position,
                    "update_state"
                )
            }
        }
    }

    /**
     * Unknown ids are ignored; a match replaces the stored object and redraws only the state part
     * of its row.
     */
    fun updateItem(info: DownloadInfo) {
        val position = items.indexOfFirst { it.id == info.id }
        if (position < 0 || items.isEmpty()) return
        items[position] = info
        notifyItemChanged(
            position,
            "update_state"
        )
    }

    /**
     * Rows are removed first, so itemCount is 0 when the read runs and the first 100 records are
     * inserted from position 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun reload() {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val size = items.size
            items.clear()
            notifyItemRangeRemoved(0, size)
            getCallback()
            val itemsList = withContext(Dispatchers.IO) {
                dao.load(itemCount, 100)
            }
            items.addAll(itemsList)
            notifyItemRangeInserted(0, itemsList.size)
        }
    }

    /**
     * The offset is the current row count, so with 100 rows loaded the next read starts at record
     * 100.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadMore() {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val itemsList = withContext(Dispatchers.IO) {
                dao.load(itemCount, 100)
            }
            // The start index is taken after the read returns, so the inserted range matches where
            // the rows land.
            val start = items.size
            items.addAll(itemsList)
            getCallback()
            notifyItemRangeInserted(start, itemsList.size)
        }
    }

    /**
     * No bounds check; an out-of-range position throws as List.get does.
     */
    fun getItem(position: Int): DownloadInfo {
        return items[position]
    }

    /**
     * Returns the live backing list, not a copy.
     */
    fun getItemList() = items

    fun getCallback(): SelectionCallback? {
        return callback
    }

    private var callback: SelectionCallback? = null

    /**
     * Only the first payload is examined; if it is not "update_state" the row is left as it was
     * rather than fully rebound.
     */
    private fun handlePayloads(
        holder: ViewHolder,
        position: Int,
        payload: List<Any>
    ) {
        val firstPayload = payload[0]
        if (firstPayload is String && firstPayload == "update_state") {
            val info = items[position]
            bindStatus(holder, info)
        }
    }

    /**
     * The lifecycle owner is set on the binding once at creation and stays for the holder's whole
     * life, giving bindStatus a scope to launch on.
     */
    class ViewHolder(
        private val lifecycleOwner: LifecycleOwner,
        val binding: DownloadItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.lifecycleOwner = lifecycleOwner
        }
    }
}
