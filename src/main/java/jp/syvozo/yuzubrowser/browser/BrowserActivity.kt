/*
 * Runs the browser screen: a tab strip over a frame that shows one WebView at a time, a URL field,
 * and an options menu that opens other screens or dialogs. tabList, tabViews and the strip's
 * children are kept parallel, so index i means the same tab in all three, and current points at
 * the shown tab. Adding, closing and switching tabs go through onNewTab, onTabClosed and
 * onTabSelected, which keep the three in line; the tab switcher, menu and dialogs call back into
 * those same methods. A tab exists from onCreate on, because closing the last tab opens a fresh
 * one.
 */
package jp.syvozo.yuzubrowser.browser

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.permissions.PermissionDao
import app.tabs.TabSwitcherView
import app.tabs.WebTabManager
import app.tabs.manager.WebTab
import app.theme.ThemeManager
import binding.BrowserActivityBindingImpl
import browserdeps.BrowserDependency
import browserservices.BrowserService
import callback.TabCloseCallback
import f2.UserAgentSetting
import favicon.FaviconManager
import jp.syvozo.yuzubrowser.AppComponent
import jp.syvozo.yuzubrowser.R
import jp.syvozo.yuzubrowser.adblock.repository.abp.AbpDatabase
import jp.syvozo.yuzubrowser.download.ui.DownloadListActivity
import jp.syvozo.yuzubrowser.bookmark.dialog.EditBookmarkDialog
import jp.syvozo.yuzubrowser.bookmark.view.BookmarkActivity
import jp.syvozo.yuzubrowser.download.core.DownloadDao
import jp.syvozo.yuzubrowser.history.HistoryStore
import jp.syvozo.yuzubrowser.history.presenter.BrowserHistoryActivity
import jp.syvozo.yuzubrowser.legacy.browser.FinishAlertDialog
import jp.syvozo.yuzubrowser.legacy.reader.ReaderActivity
import jp.syvozo.yuzubrowser.legacy.settings.activity.MainSettingsActivity
import jp.syvozo.yuzubrowser.legacy.webencode.WebTextEncodeSettingActivity
import jp.syvozo.yuzubrowser.search.presentation.search.SearchActivity
import jp.syvozo.yuzubrowser.ui.RestartActivity
import jp.syvozo.yuzubrowser.ui.dialog.TabDeleteConfirmDialog
import jp.syvozo.yuzubrowser.ui.dialog.ThemeSettingDialog
import jp.syvozo.yuzubrowser.webview.WebViewFactory
import jp.syvozo.yuzubrowser.webview.WebViewWindow
import tabs.TabContainer

class BrowserActivity : BrowserActivityBase(), TabContainer.TabListener, TabSwitcherView.TabSwitcherCallback,
    TabCloseCallback, FinishAlertDialog.OnButtonClickListener {
    /**
     * These must be set before use; onNewTab reads webViewFactory, and WebClient reads
     * historyStore and permissionDao.
     */
    lateinit var browserDependency: BrowserDependency
    lateinit var webViewFactory: WebViewFactory
    lateinit var abpDatabase: AbpDatabase
    lateinit var faviconManager: FaviconManager
    lateinit var browserService: BrowserService
    lateinit var downloadDao: DownloadDao
    lateinit var permissionDao: PermissionDao
    lateinit var historyStore: HistoryStore

    private lateinit var binding: BrowserActivityBindingImpl

    /**
     * One client serves every tab; each tab gets its own chrome client in onNewTab.
     */
    private val webClient = WebClient(this)
    private val tabList = ArrayList<WebTab>()
    private val tabViews = ArrayList<TextView>()
    /**
     * Index of the shown tab in tabList; only onTabSelected changes it.
     */
    private var current = 0
    /**
     * Non-null only while the switcher overlay is attached, which onBackPressed and onClose rely
     * on.
     */
    private var tabSwitcher: TabSwitcherView? = null
    /**
     * A returned URL loads into whichever tab is current when the answer arrives.
     */
    private val search = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra(SearchActivity.EXTRA_URL)?.let { tabs.get(current).window.webView.loadUrl(it) }
    }

    /**
     * Exposes tabList to the switcher and WebClient; removal goes through onTabClosed so labels
     * and strip stay aligned.
     */
    val tabs: WebTabManager = object : WebTabManager {
        override fun size() = tabList.size
        override fun getCurrentIndex() = current
        override fun get(index: Int) = tabList[index]
        override fun removeTab(tab: WebTab) = onTabClosed(tabList.indexOf(tab))
        // Only inserts into tabList at sequence; onNewTab adds the matching label and strip tab
        // right after.
        override fun createWebTab(window: WebViewWindow, sequence: Int) = WebTab(window).also { tabList.add(sequence, it) }
        override fun replaceTab(index: Int, from: WebTab, to: WebTab) {
            tabList[index] = to
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, BrowserResourceIds.LAYOUT_BROWSER_ACTIVITY)
        binding.tabStrip.setOnTabClickListener(this)
        // The strip's sense is 32 dp in pixels: at density 2.0 it is 64.
        binding.tabStrip.setSense((32 * resources.displayMetrics.density).toInt())
        binding.tabStrip.applyDefaultStyle()
        // Loads the typed text as is and shows it as the tab's label; returning true consumes the
        // editor action.
        binding.urlField.setOnEditorActionListener { v, _, _ ->
            tabs.get(current).window.webView.loadUrl(v.text.toString())
            tabViews[current].text = v.text
            true
        }
        // A tab must exist before loadIntentUrl, which loads into the current tab.
        onNewTab()
        loadIntentUrl(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loadIntentUrl(intent)
    }

    /** Another screen (history, bookmarks, ShareActivity) hands a URL over in the intent's data. */
    private fun loadIntentUrl(intent: Intent) = intent.data?.let { tabs.get(current).window.webView.loadUrl(it.toString()) }

    /** The picked text encoding, applied to every open tab and to tabs opened later. */
    private var textEncoding: String? = null
    private val textEncode = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra(WebTextEncodeSettingActivity.EXTRA_ENCODING)?.let { encoding ->
            textEncoding = encoding
            for (i in 0 until tabs.size()) tabs.get(i).window.webView.settings.defaultTextEncodingName = encoding
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.browser, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_new_tab -> onNewTab()
            R.id.menu_close_tab -> onTabClosed(current)
            // The full-size overlay lists tabs from the tabs manager and reports back through this
            // activity's callbacks.
            R.id.menu_tabs -> tabSwitcher = TabSwitcherView(this, 0, false, 1, faviconManager).also {
                it.setCallback(this)
                it.setTabManager(tabs)
                addContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            // The current page's URL is passed as the starting query; the search registration
            // handles the answer.
            R.id.menu_search -> search.launch(Intent(this, SearchActivity::class.java)
                .putExtra(SearchActivity.EXTRA_QUERY, tabs.get(current).window.webView.url))
            R.id.menu_reader -> tabs.get(current).window.webView.url?.let {
                startActivity(Intent(this, ReaderActivity::class.java).putExtra(ReaderActivity.EXTRA_URL, it))
            }
            // Choice 1 means dark mode; the activity restarts only when the setting changes, so
            // choosing 1 while dark mode is on does nothing.
            R.id.menu_theme -> ThemeSettingDialog(this).setResultListener { choice ->
                val themeManager = ThemeManager.getInstance()!!
                if (themeManager.darkMode != (choice == 1)) {
                    themeManager.darkMode = choice == 1
                    startActivity(RestartActivity.createIntent(this))
                }
            }.showPopupWindow()
            // A missing title or URL becomes an empty string in the dialog.
            R.id.menu_add_bookmark -> tabs.get(current).window.webView.let {
                EditBookmarkDialog(this).initWithBookmark((generatedComponent() as AppComponent).bookmarkDependency.manager,
                    null, it.title ?: "", it.url ?: "", true).showPopupWindow()
            }
            R.id.menu_bookmarks -> startActivity(Intent(this, BookmarkActivity::class.java))
            R.id.menu_downloads -> startActivity(Intent(this, DownloadListActivity::class.java))
            R.id.menu_history -> startActivity(Intent(this, BrowserHistoryActivity::class.java))
            R.id.menu_text_encoding -> textEncode.launch(Intent(this, WebTextEncodeSettingActivity::class.java))
            R.id.menu_settings -> startActivity(Intent(this, MainSettingsActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onNewTab() {
        // Passing size() appends the new tab at the end.
        val tab = tabs.createWebTab(webViewFactory.create(this), tabs.size())
        tab.window.webView.webViewClient = webClient
        tab.window.webView.webChromeClient = webClient.MyWebChromeClient(tab)
        tab.window.webView.setDownloadListener(webClient)
        // New tabs take a picked encoding; until one is picked the WebView default stays.
        textEncoding?.let { tab.window.webView.settings.defaultTextEncodingName = it }
        // An empty user agent setting counts as none and leaves the WebView default.
        UserAgentSetting(this).userAgent.ifEmpty { null }?.let { tab.window.webView.settings.userAgentString = it }
        val view = TextView(this).apply { setText(R.string.new_tab); gravity = Gravity.CENTER; setPadding(24, 0, 24, 0) }
        tabViews.add(view)
        binding.tabStrip.addTab(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        // The new tab, which is last, is shown at once.
        onTabSelected(tabs.size() - 1)
    }

    override fun onTabSelected(index: Int) {
        current = index
        val webView = tabs.get(index).window.webView
        // Clearing the frame first detaches the previous WebView; Android refuses to add a view
        // that still has a parent.
        binding.webFrame.removeAllViews()
        binding.webFrame.addView(webView)
        binding.tabStrip.setCurrentTab(index)
        binding.tabStrip.scrollToTab(index)
        // Only the selected label gets the tint; every other label's background is reset to 0.
        tabViews.forEachIndexed { i, v -> v.setBackgroundColor(if (i == index) 0x22000000 else 0) }
        binding.urlField.setText(webView.url)
    }

    override fun onTabClosed(index: Int) {
        // All three parallel lists lose the same index, and the WebView is detached before it is
        // destroyed.
        val tab = tabList.removeAt(index)
        tabViews.removeAt(index)
        binding.tabStrip.removeTab(index)
        binding.webFrame.removeView(tab.window.webView)
        tab.window.webView.destroy()
        // Picks the tab to show next: closing a tab left of current moves current down by one,
        // otherwise the index stays and is clamped to the new last. With tabs A, B, C and current
        // 2, closing 0 shows C at 1; closing 2 shows B at 1.
        if (tabList.isEmpty()) onNewTab() else onTabSelected((if (index < current) current - 1 else current).coerceAtMost(tabList.size - 1))
    }

    /**
     * The count is fixed before the loop, so closing the last tab opens one fresh tab and the loop
     * stops there: clearing three tabs leaves one new tab.
     */
    override fun onTabsCleared() = repeat(tabList.size) { onTabClosed(0) }

    override fun setTabVisible(index: Int, select: Boolean) = onTabSelected(index)

    override fun setIncognitoMode(incognito: Boolean) {}

    /**
     * Detaches the overlay from whatever parent holds it; nothing happens when no switcher is
     * open.
     */
    override fun onClose() {
        (tabSwitcher?.parent as? ViewGroup)?.removeView(tabSwitcher)
        tabSwitcher = null
    }

    override fun onTabChanged(oldIndex: Int, newIndex: Int) = onTabSelected(newIndex)

    /**
     * Swiping a tab up in the switcher closes it.
     */
    override fun onSwipeUp(index: Int) = onTabClosed(index)

    override fun onSwipeDown(index: Int) {}

    override fun onTabLongClick(index: Int) {
        // Result 0 confirms the delete; any other result keeps the tab.
        TabDeleteConfirmDialog(this).setResultListener { if (it == 0) onTabClosed(index) }.showPopupWindow()
    }

    /**
     * Back first closes the switcher, then goes back in the page history, and only when the page
     * cannot go back asks whether to leave.
     */
    override fun onBackPressed() {
        val webView = tabs.get(current).window.webView
        when {
            tabSwitcher != null -> onClose()
            webView.canGoBack() -> webView.goBack()
            else -> FinishAlertDialog(this, true).setTabIndex(current).show()
        }
    }

    /**
     * Confirming the leave dialog finishes the activity whatever tab or value it reports.
     */
    override fun onPositiveButtonClick(tabIndex: Int, value: Int) = finish()

    override fun onNeutralButtonClick(tabIndex: Int, oldValue: Int) {}

    override fun onSelectionChanged(oldIndex: Int, newIndex: Int) {}

    override fun onTabTouch(tab: View, event: MotionEvent, index: Int, selected: Boolean) = false
}
