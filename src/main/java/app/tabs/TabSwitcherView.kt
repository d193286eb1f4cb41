/*
 * Shows the open tabs of a TabManager as a two-column grid and turns taps on tabs and on the
 * new-tab, back and delete-all buttons into calls on a TabSwitcherCallback, which does the actual
 * tab work. The constructor inflates one of three layouts by mode. setCallback and setTabManager
 * must both run before the first tap, since callback, tabManager and adapter are lateinit and
 * every handler reads them. After a close, the view compares tabManager.size() before and after to
 * choose which rows to refresh, and closing the only tab runs the lastTabMode action instead.
 */
package app.tabs

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resid.LayoutRes
import app.resid.R
import app.resid.SecondIds
import app.settings.TabPreferences
import app.tabs.list.TabAdapterFactory
import app.tabs.list.TabListAdapter
import app.tabs.manager.TabManager
import app.ui.feedback.showShortToast
import favicon.FaviconManager
import jp.syvozo.yuzubrowser.ui.dialog.DownloadHistoryDeleteDialog

/**
 * The RtlHardcoded suppression covers the Gravity.LEFT set in init; alignLeft is used only there,
 * while lastTabMode is kept for the case of closing the only tab.
 */
class TabSwitcherView @SuppressLint("RtlHardcoded") constructor(
    context: Context,
    attrs: AttributeSet?,
    mode: Int,
    alignLeft: Boolean,
    val lastTabMode: Int,
    val faviconManager: FaviconManager
) : LinearLayout(context, attrs) {

    /**
     * Mode 0 selects the normal layout and mode 1 the side layout; any other value leaves both
     * flags false and uses the default layout.
     */
    private val isSideMode = mode == 1
    private val isNormalMode = mode == 0

    private lateinit var adapter: TabListAdapter

    private var pref: TabPreferences? = null

    private lateinit var tabManager: TabManager

    private lateinit var callback: TabSwitcherCallback

    private val bottomBar: LinearLayout
    private val backButton: ImageView
    private val deleteAllButton: ImageView

    init {
        val inflater = LayoutInflater.from(context)

        // 按模式选择布局，普通模式下点击根视图即关闭
        if (isNormalMode) {
            inflater.inflate(LayoutRes.tab_switcher_normal, this)
            this.setOnClickListener { v -> this.onRootClick(v) }
        } else if (isSideMode) {
            inflater.inflate(LayoutRes.tab_switcher_side, this)
        } else {
            inflater.inflate(LayoutRes.tab_switcher, this)
        }

        // These ids are looked up in whichever layout was inflated above, so every layout variant
        // needs them.
        bottomBar = this.findViewById(SecondIds.bottomBar)

        backButton = this.findViewById(SecondIds.tvBack)

        deleteAllButton = findViewById(SecondIds.tvDelAll)

        if (alignLeft) {
            bottomBar.gravity = Gravity.LEFT
        }
    }

    /**
     * 对外构造：内部转发到主构造（attrs=null）。
     *
     * @param context       必要上下文
     * @param mode          0=普通，1=侧边，其他值使用默认布局
     * @param alignLeft     是否左对齐底栏
     * @param lastTabMode   关闭最后一个页签时的处理方式（1/2/3 对应不同行为）
     * @param faviconManager 图标加载适配器
     */
    constructor(
        context: Context,
        mode: Int,
        alignLeft: Boolean,
        lastTabMode: Int,
        faviconManager: FaviconManager
    ) : this(context, null, mode, alignLeft, lastTabMode, faviconManager)

    private fun onRootClick(v: View) {
        close()
    }

    fun onReset() {
    }

    /**
     * Builds the adapter around the given manager and wires all buttons; the listeners read
     * callback only when tapped, so setCallback may come before or after this call but must
     * precede the first tap.
     */
    fun setTabManager(manager: TabManager) {
        this.tabManager = manager

        val recyclerView = this.findViewById<RecyclerView>(SecondIds.recyclerView)

        val mgr: LinearLayoutManager

        this.adapter = TabAdapterFactory.create(
            context,
            this.faviconManager,
            manager,
            isNormalMode,
            object : TabListAdapter.TabAdapterListener {
                override fun onTabClick(view: View, position: Int) {
                    // 切换到选中页签，最后关闭页签管理界面
                    pref
                    callback.onTabSelected(position)
                    this@TabSwitcherView.close()
                }

                override fun onTabRemove(view: View, position: Int) {
                    // 移除对应的页签
                    pref
                    callback.onTabClosed(position)
                }

                // With 3 tabs, current index 1, closing position 1 removes row 1 and redraws the
                // row at the new current index. With 2 tabs, the single remaining tab triggers a
                // full refresh. With 1 tab nothing is closed here and lastTabMode decides.
                override fun onTabCloseClick(view: View, position: Int) {
                    // 移除对应的页签，并更新列表
                    pref
                    val originalTabCount = tabManager.size()
                    if (originalTabCount == 1) {
                        this@TabSwitcherView.runModeAction()
                    } else {
                        val isCurrentSelectedPage = position == tabManager.getCurrentIndex()
                        callback.onTabClosed(position)

                        // 首先，检测标签页是否被成功关闭
                        if (originalTabCount != tabManager.size()) {
                            adapter.notifyItemRemoved(position)
                            // 如果闭掉了选中的页面
                            if (isCurrentSelectedPage) {
                                adapter.notifyItemChanged(tabManager.getCurrentIndex())
                            }
                        }
                        // 如果关闭后页签数剩下1，说明关闭前是2个页签，这时候直接全部刷新
                        if (tabManager.size() == 1) {
                            this@TabSwitcherView.refreshAdapter()
                        }
                    }
                }
            })
        recyclerView.setAdapter(adapter)
        // The current tab is scrolled into view once, when the manager is set.
        mgr = GridLayoutManager(this.context, 2)

        recyclerView.setAdapter(this.adapter)
        recyclerView.setLayoutManager(mgr)

        mgr.scrollToPosition(manager.getCurrentIndex())

        // 根容器吞掉点击
        this.setOnClickListener { }

        val newTabButton = findViewById<View>(SecondIds.newTab)
        newTabButton.setOnClickListener { v: View -> this.onNewTabClick(v) }

        val addNormalTabButton = findViewById<View>(SecondIds.addNormalTab)
        addNormalTabButton.setOnClickListener { v: View -> this.onAddTabClick(v) }

        backButton.setOnClickListener { v: View -> this.onCloseClick(v) }

        deleteAllButton.setOnClickListener { v: View -> this.onDeleteAllClick(v) }
    }

    private fun runModeAction() {
        this.performModeAction()
    }

    /**
     * lastTabMode 1 clears all tabs and refreshes the list 100 ms later, 2 and 3 switch incognito
     * off or on, and any other value does nothing.
     */
    private fun performModeAction() {
        when (lastTabMode) {
            1 -> {
                callback.onTabsCleared()
                // 添加延时
                this@TabSwitcherView.postDelayed({ this@TabSwitcherView.refreshAdapter() }, 100)
            }

            2 -> {
                callback.setIncognitoMode(false)
            }

            3 -> {
                callback.setIncognitoMode(true)
            }
        }
    }

    // 刷新适配器
    private fun refreshAdapter() {
        // Rebinds every row; used after clearing all tabs and when a close leaves a single tab.
        adapter.notifyDataSetChanged()
    }

    private fun onNewTabClick(v: View) {
        callback.onNewTab()
        this.close()
    }

    // 最大页签数检查
    private fun onAddTabClick(v: View) {
        // Refuses a new tab once the manager holds 15 or more, showing a short toast and leaving
        // the switcher open.
        if (tabManager.size() >= 15) {
            this.context.showShortToast("普通窗口已经到15个上限")
            return
        }
        callback.onNewTab()
        this.close()
    }

    private fun onCloseClick(v: View) {
        this.close()
    }

    private fun onDeleteAllClick(v: View) {
        // 创建并显示确认对话框
        val dialog = DownloadHistoryDeleteDialog(context)

        // 设置标题和提示信息
        dialog.setTitleAndTips(this.context.getString(R.string.del_all),
            this.context.getString(R.string.del_all_tabs))
            // 设置监听器，在用户确认后执行操作
            .setResultListener(object : DownloadHistoryDeleteDialog.ResultListener {
                private fun refresh() {
                    this@TabSwitcherView.refreshAdapter()
                }

                override fun onResult(which: Int) {
                    // Only result 0 clears; any other result leaves the tabs and the switcher as
                    // they are.
                    if (which == 0) {
                        // 执行删除所有标签页的操作
                        callback.onTabsCleared()
                        // The refresh is posted 100 ms ahead while close() runs at once, so
                        // onClose reaches the host before the list is redrawn.
                        postDelayed({
                            this.refresh()
                        }, 100)
                        // 删除完成后关闭标签页切换器
                        this@TabSwitcherView.close()
                    }
                }
            })
            .setGravity(Gravity.CENTER) // 设置对话框在屏幕中央显示
            .setConfirmHighlighted(true)
            .show() // 显示对话框
    }

    /**
     * Only notifies the host; the view does not hide or detach itself.
     */
    fun close() {
        callback.onClose()
    }

    fun setCallback(l: TabSwitcherCallback) {
        callback = l
    }

    /**
     * Implemented by the host; the view reports user actions through it and reads the outcome back
     * from the TabManager.
     */
    interface TabSwitcherCallback {
        fun onNewTab()
        fun setTabVisible(index: Int, select: Boolean)
        fun setIncognitoMode(incognito: Boolean)
        fun onTabClosed(index: Int)
        fun onTabsCleared()
        fun onTabSelected(index: Int)
        fun onClose()
    }
}
