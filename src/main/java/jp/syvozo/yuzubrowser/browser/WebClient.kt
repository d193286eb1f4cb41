package jp.syvozo.yuzubrowser.browser

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.tabs.manager.WebTab

/**
 * Keeps links inside the tab's WebView; its chrome client closes the tab when the page asks to.
 */
class WebClient(private val activity: BrowserActivity) : WebViewClient() {
    fun tabController(): BrowserActivity = activity

    fun activity(): BrowserActivity = activity

    inner class MyWebChromeClient(var tab: WebTab?) : WebChromeClient() {
        override fun onCloseWindow(window: WebView) {
            WebViewCloseTask(this@WebClient, this, activity, activity).execute()
        }
    }
}
