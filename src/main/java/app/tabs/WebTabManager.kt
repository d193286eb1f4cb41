/*
 * Adds to TabManager the creation of WebTabs from a window and sequence, and replacement of a tab
 * at an index.
 */
package app.tabs

import app.tabs.manager.TabManager
import app.tabs.manager.WebTab
import jp.syvozo.yuzubrowser.webview.WebViewWindow

interface WebTabManager : TabManager {
    fun createWebTab(window: WebViewWindow, sequence: Int): WebTab

    fun replaceTab(index: Int, from: WebTab, to: WebTab)
}
