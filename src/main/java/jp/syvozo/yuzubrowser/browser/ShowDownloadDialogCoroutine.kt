/*
 * Shows a centered download dialog for a file offered by the current tab's page. A Jsoup fetch of
 * that page runs at the same time on IO. The dialog is built after a fixed 300 ms pause and does
 * not wait for that fetch to finish.
 */
package jp.syvozo.yuzubrowser.browser

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import jp.syvozo.yuzubrowser.download.dialog.DownloadDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import settings.PreferenceHolder

suspend fun CoroutineScope.showDownloadDialog(client: WebClient, url: String, userAgent: String, contentDisposition: String?, mimetype: String, contentLength: Long, message: String?) {
    val pageUrl = client.tabController().currentTab()?.window?.webView?.url
    // The code returns early when no tab, window or web view yields a URL, or when the page is the
    // blank page, and the pageUrl!! below relies on that check.
    if (PreferenceHolder.blankPageUrl.get() == pageUrl || TextUtils.isEmpty(pageUrl)) {
        return
    }

    // Hides the current web view when the page asks for an "always" referrer policy
    launch(Dispatchers.IO) {
        try {
            val doc = Jsoup.connect(pageUrl!!).get()
            // Only the first meta element is looked at, so a referrer tag placed after other meta
            // tags leaves the web view visible.
            doc.select("meta").first()?.let {
                val value = it.attr("content")
                val name = it.attr("name")
                if ("always" == value && "referrer" == name) {
                    // Visibility is changed on the main thread, so the work moves back there from
                    // IO.
                    launch(Dispatchers.Main) {
                        client.tabController().currentTab()?.window?.webView?.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            // Network or parse errors are only logged, and the dialog is still shown.
            Log.e("checkUrl", " message: ${e.message}")
        }
    }

    delay(300)

    val dialog = DownloadDialog(client.activity())
    dialog.initWithFileInfo(url, message, contentDisposition, mimetype, contentLength, userAgent, client.activity())
        .withResultListener(object : DownloadDialog.ResultCallback {
            // The dialog's result code is ignored.
            override fun onResult(result: Int) {}
        })
        .setPopupGravity(Gravity.CENTER)
        .showPopupWindow()
}
