/*
 * Closes a tab by removing the chrome client's tab from the tab list and then clearing that
 * reference.
 */
package jp.syvozo.yuzubrowser.browser

import callback.TabCloseCallback
import task.BaseCloseTask

class WebViewCloseTask(
    private val client: WebClient,
    private val chromeClient: WebClient.MyWebChromeClient,
    activity: BrowserActivity,
    listener: TabCloseCallback) : BaseCloseTask(activity, listener) {

    override fun execute() {
        // tab!! throws once the reference has been cleared, so execute can succeed only once per
        // tab.
        client.tabController().tabs.removeTab(chromeClient.tab!!)
        chromeClient.tab = null
    }
}
