/*
 * Connects the activity's tabs to WebView callbacks: every tab shares this client for navigation,
 * blocking, history and downloads, and each gets its own MyWebChromeClient bound to its WebTab.
 * Site permission answers are stored per host through the activity's permissionDao, and a grant
 * also needs Android's runtime permissions from DialogPermissionHandler. Database work and
 * suspending calls run in the activity's lifecycleScope.
 */
package jp.syvozo.yuzubrowser.browser

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.checker.ResourceCache
import app.permission.PermissionHandler
import app.permission.SitePermissions
import app.tabs.manager.WebTab
import app.uri.mapToAndroidPermissions
import jp.syvozo.yuzubrowser.R
import jp.syvozo.yuzubrowser.ui.dialog.OpenExternalAppDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps web links inside the tab's WebView and asks before another app's link leaves the browser;
 * its chrome client closes the tab when the page asks to, and answers the page's dialogs, file
 * choices and permission requests; a page's download opens the save popup.
 */
class WebClient(private val activity: BrowserActivity) : WebViewClient(), DownloadListener {
    private val permissionHandler: PermissionHandler = DialogPermissionHandler(activity)

    fun tabController(): BrowserActivity = activity

    fun activity(): BrowserActivity = activity

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        // Only these schemes load in the WebView; any other, including a missing scheme, goes to
        // the dialog, and returning true stops the WebView from loading it.
        if (uri.scheme in listOf("http", "https", "about", "data", "file", "javascript")) return false
        // Choice 0 opens the link in another app; a failed launch, such as no app for the scheme,
        // is swallowed.
        OpenExternalAppDialog.getOrCreate(activity)
            .setMessages(R.string.open_external_app_title, R.string.open_external_app_message)
            .setResultListener { if (it == 0) runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, uri)) } }
            .showPopupWindow()
        return true
    }

    // Rules are read on each request, so edits in settings apply at once; a match gets an empty answer.
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        if (ResourceCache(activity).list.any { it.matches(request.url.toString()) }) WebResourceResponse(null, null, null) else null

    override fun onPageFinished(view: WebView, url: String) {
        // Each finished page is recorded in history with its title.
        activity.historyStore.add(url, view.title)
    }

    override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String?, mimetype: String, contentLength: Long) {
        // The download popup also gets the URL's cookies from the WebView cookie store.
        activity.lifecycleScope.launch {
            showDownloadDialog(this@WebClient, url, userAgent, contentDisposition, mimetype, contentLength, CookieManager.getInstance().getCookie(url))
        }
    }

    /**
     * tab must be set before a JS dialog arrives; the handlers take it as non-null.
     */
    inner class MyWebChromeClient(var tab: WebTab?) : WebChromeClient() {
        override fun onCloseWindow(window: WebView) {
            WebViewCloseTask(this@WebClient, this, activity, activity).execute()
        }

        /**
         * Alerts and confirms share one handler.
         */
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult) =
            jsDialog(message, null, JsConfirmHandler(result, tab!!))

        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult) =
            jsDialog(message, null, JsConfirmHandler(result, tab!!))

        override fun onJsBeforeUnload(view: WebView, url: String, message: String, result: JsResult) =
            jsDialog(message, null, JsBeforeUnloadHandler(result, tab!!))

        /**
         * The field starts with the page's default; OK answers with its text, the other buttons
         * with null.
         */
        override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String?, result: JsPromptResult): Boolean {
            val input = EditText(activity).apply { setText(defaultValue) }
            val handler = JsPromptHandler(result, tab!!)
            return jsDialog(message, input) { ok, closed -> handler(if (ok) input.text.toString() else null, closed) }
        }

        // "Close" answers no and flags the tab through the handler.
        private fun jsDialog(message: String, input: EditText?, answer: (Boolean, Boolean) -> Unit): Boolean {
            // With no cancel, only a button ends the dialog, so the page always gets an answer;
            // returning true tells the WebView the app shows the dialog itself.
            AlertDialog.Builder(activity).setMessage(message).setView(input).setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> answer(true, false) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> answer(false, false) }
                .setNeutralButton(R.string.js_dialog_close) { _, _ -> answer(false, true) }
                .show()
            return true
        }

        override fun onShowFileChooser(view: WebView, filePathCallback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
            // The lambda reads picked when it runs, so it delivers what the result callback stored
            // just before.
            var picked: Array<String>? = null
            val deliver = ReceiveValueCallbackLambda({ filePathCallback.onReceiveValue(it?.map(Uri::parse)?.toTypedArray()) }) { picked }
            activity.activityResultRegistry.register("file_chooser", ActivityResultContracts.StartActivityForResult()) { r ->
                picked = r.data?.data?.let { arrayOf(it.toString()) }
                deliver()
            }.launch(params.createIntent())
            return true
        }

        // Stored answers are used as they are; a resource not yet answered asks, and the answer is stored for the host.
        override fun onPermissionRequest(request: PermissionRequest) {
            // A request with no host is looked up under an empty host.
            val host = request.origin.host.orEmpty()
            activity.lifecycleScope.launch {
                val site = activity.permissionDao.findByHost(host)
                when {
                    // A new host, or one with any resource not yet answered, asks the user and
                    // stores the answer for all requested resources, on a new record when the host
                    // has none; a host with all granted answers yes; any other is denied.
                    site == null || site.hasUnconfigured(request.resources) ->
                        permissionHandler.requestResources(host, request.resources) { ok ->
                            val stored = (site ?: SitePermissions(host)).apply { if (ok) grant(request.resources) else deny(request.resources) }
                            activity.lifecycleScope.launch {
                                activity.permissionDao.insert(stored)
                                answer(request, ok)
                            }
                        }
                    site.hasAllGranted(request.resources) -> answer(request, true)
                    else -> permissionDenyCoroutine(request)
                }
            }
        }

        private suspend fun CoroutineScope.answer(request: PermissionRequest, ok: Boolean) {
            // A grant needs the user's yes and every mapped Android permission; resources with no
            // Android permission map to null and are dropped, so a request needing none is granted
            // on yes alone.
            if (ok && permissionHandler.awaitPermissions(request.mapToAndroidPermissions().filterNotNull())) {
                request.grant(request.resources)
            } else {
                permissionDenyCoroutine(request)
            }
        }
    }
}

/**
 * The tab at the index tabs reports as current.
 */
fun BrowserActivity.currentTab(): WebTab? = tabs.get(tabs.getCurrentIndex())
