/*
 * Feeds WebChromeClient callbacks and a download start straight into the client and listener that
 * BrowserActivity installed on its first tab's WebView, then answers the dialogs, result requests
 * and popups that follow. Each case is checked through the result objects passed in or through
 * state read back afterwards. The cases are JavaScript dialogs, file choosing, site permission
 * requests with their answers stored in permissionDao, and the user agent held by the save popup.
 */
package jp.syvozo.yuzubrowser.browser

import android.Manifest
import android.app.Activity
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE
import android.webkit.WebChromeClient
import android.widget.EditText
import app.permission.PermissionState
import app.permission.SitePermissions
import jp.syvozo.yuzubrowser.download.core.DownloadRequest
import jp.syvozo.yuzubrowser.download.dialog.DownloadDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BrowserPagePromptsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(BrowserActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().visible().get()
    private val tab = activity.tabs.get(0)
    private val webView = tab.window.webView
    /**
     * The client is read from the WebView's shadow, so it is the one the activity set.
     */
    private val chrome = shadowOf(webView).webChromeClient
    private val url = "https://page.example/"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Presses a button of the newest AlertDialog, then idles so the button's handler has run.
     */
    private fun click(button: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        idle()
    }

    /**
     * Runs up to 300 rounds of idle-then-check, sleeping 10 ms only after a failed check. Unlike a
     * silent wait, a timeout fails the assertion.
     */
    private fun waitFor(check: () -> Boolean) = assertTrue((1..300).any { idle(); check() || run { Thread.sleep(10); false } })

    /**
     * Reads a private field declared on the receiver's own runtime class; getDeclaredField does
     * not find fields of superclasses.
     */
    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /**
     * PermissionRequest for one host asking for video capture, recording what grant and deny
     * receive.
     */
    private class Request(val host: String) : PermissionRequest() {
        var granted: List<String>? = null
        var denied = false
        override fun getOrigin(): Uri = Uri.parse("https://$host/")
        override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
        override fun grant(resources: Array<String>) { granted = resources.toList() }
        override fun deny() { denied = true }
    }

    @Test
    fun alertConfirmAndBeforeUnloadAnswerTheirResult() {
        // Alert, confirm and before-unload must all report the callback as handled, confirm on the
        // positive button and cancel on the negative.
        val kinds = listOf<(JsResult) -> Boolean>({ chrome.onJsAlert(webView, url, "a", it) },
            { chrome.onJsConfirm(webView, url, "c", it) }, { chrome.onJsBeforeUnload(webView, url, "b", it) })
        for (kind in kinds) {
            val yes = JsResult {}
            assertTrue(kind(yes))
            click(BUTTON_POSITIVE)
            assertTrue(yes.result)
            val no = JsResult {}
            kind(no)
            click(BUTTON_NEGATIVE)
            assertTrue(shadowOf(no).wasCancelled())
        }
        // Positive and negative answers leave the tab's resultCode at 0. The neutral button of a
        // confirm dialog cancels the result and sets resultCode to -1.
        assertEquals(0, tab.resultCode)
        val closed = JsResult {}
        kinds[1](closed)
        click(BUTTON_NEUTRAL)
        assertTrue(shadowOf(closed).wasCancelled())
        assertEquals(-1, tab.resultCode)
    }

    @Test
    fun promptTextReachesConfirmAndNoCancels() {
        val yes = JsPromptResult {}
        // The prompt dialog's custom view is an EditText, and the text typed there, not the
        // default "x", becomes stringResult.
        assertTrue(chrome.onJsPrompt(webView, url, "name?", "x", yes))
        (shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as EditText).setText("typed")
        click(BUTTON_POSITIVE)
        assertTrue(yes.result)
        assertEquals("typed", yes.stringResult)
        val no = JsPromptResult {}
        chrome.onJsPrompt(webView, url, "name?", "x", no)
        click(BUTTON_NEGATIVE)
        assertTrue(shadowOf(no).wasCancelled())
    }

    @Test
    fun fileChoiceReachesCallback() {
        var chosen: List<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        }
        // The chooser starts the params' GET_CONTENT intent for a result. An OK result with one
        // data URI reaches the callback as a one-item list.
        assertTrue(chrome.onShowFileChooser(webView, { chosen = it.toList() }, params))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/a.txt")))
        assertEquals(listOf(Uri.parse("content://files/a.txt")), chosen)
    }

    @Test
    fun storedGrantIsGrantedWithoutAskingAndDenialDenied() {
        // With the app's camera permission granted, a host stored without an explicit state is
        // expected to be granted and a DENIED host denied, both without any dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        runBlocking {
            activity.permissionDao.insert(SitePermissions.create("ok.example", arrayOf(RESOURCE_VIDEO_CAPTURE)))
            activity.permissionDao.insert(SitePermissions.create("no.example", arrayOf(RESOURCE_VIDEO_CAPTURE), PermissionState.DENIED))
        }
        val granted = Request("ok.example")
        val denied = Request("no.example")
        chrome.onPermissionRequest(granted)
        chrome.onPermissionRequest(denied)
        waitFor { granted.granted != null && denied.denied }
        assertEquals(listOf(RESOURCE_VIDEO_CAPTURE), granted.granted)
        assertFalse(granted.denied)
        assertNull(denied.granted)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun unconfiguredSiteAsksAndStoresAnswer() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val request = Request("new.example")
        chrome.onPermissionRequest(request)
        // An unknown host gets a dialog, and nothing is granted until the positive button is
        // pressed; the answer is then stored as GRANTED for that host.
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertNull(request.granted)
        click(BUTTON_POSITIVE)
        waitFor { request.granted != null }
        val stored = runBlocking { activity.permissionDao.findByHost("new.example") }
        assertEquals(PermissionState.GRANTED, stored!!.camera)
    }

    @Test
    fun pageDownloadOpensSavePopupWithPageUserAgent() {
        webView.loadUrl("http://127.0.0.1:9/page")
        shadowOf(webView).downloadListener.onDownloadStart("http://127.0.0.1:9/file.zip", "PageAgent/1.0", null, "application/zip", 10)
        // Moves the main looper one second forward so anything posted with a delay runs before the
        // popup is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        // The DownloadDialog is reached through a chain of private fields of the popup. The
        // request it holds carries the user agent passed to onDownloadStart.
        val dialog = popup.field("mBasePopupContextWrapper").field("helper").field("mPopupWindow") as DownloadDialog
        assertEquals("PageAgent/1.0", (dialog.field("request") as DownloadRequest).requestInfo.userAgent)
    }
}
