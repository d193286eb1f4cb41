package jp.syvozo.yuzubrowser.browser

import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.tabs.manager.WebTab
import jp.syvozo.yuzubrowser.R
import jp.syvozo.yuzubrowser.ui.dialog.OpenExternalAppDialog

/**
 * Keeps web links inside the tab's WebView and asks before another app's link leaves the browser;
 * its chrome client closes the tab when the page asks to.
 */
class WebClient(private val activity: BrowserActivity) : WebViewClient() {
    fun tabController(): BrowserActivity = activity

    fun activity(): BrowserActivity = activity

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.scheme in listOf("http", "https", "about", "data", "file", "javascript")) return false
        OpenExternalAppDialog.getOrCreate(activity)
            .setMessages(R.string.open_external_app_title, R.string.open_external_app_message)
            .setResultListener { if (it == 0) runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, uri)) } }
            .showPopupWindow()
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        activity.historyStore.add(url, view.title)
    }

    inner class MyWebChromeClient(var tab: WebTab?) : WebChromeClient() {
        override fun onCloseWindow(window: WebView) {
            WebViewCloseTask(this@WebClient, this, activity, activity).execute()
        }
    }
}
