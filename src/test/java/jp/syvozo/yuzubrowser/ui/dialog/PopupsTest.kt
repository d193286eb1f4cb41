/*
 * Robolectric tests open the browser's popups and dialogs the way the browser itself triggers
 * them: a link to another app, a long press on a tab, the theme menu, the back press, and reader
 * mode. Each test gets a fresh, visible BrowserActivity, because JUnit creates a new instance for
 * every test method. Popups are found by searching the root views of all windows, and each tap
 * first advances the clock by 700 ms and then idles the main looper.
 */
package jp.syvozo.yuzubrowser.ui.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebResourceRequest
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import app.R
import jp.syvozo.yuzubrowser.browser.BrowserActivity
import jp.syvozo.yuzubrowser.legacy.reader.ReaderActivity
import jp.syvozo.yuzubrowser.ui.RestartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import settings.PreferenceHolder
import ui.MainPreferences

/** The browser's popups, each opened the way the browser opens it. */
@RunWith(RobolectricTestRunner::class)
class PopupsTest {
    /**
     * visible() makes the activity window visible, so its views are attached before any popup is
     * opened.
     */
    private val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().visible().get()

    private fun click(view: View) {
        // Advances the clock by 700 ms so taps are spaced apart in time; the idle afterwards runs
        // whatever the tap queued.
        SystemClock.sleep(700)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The view with [id] in the newest popup window (BasePopup's decor hides it from findViewById). */
    private fun popupView(id: Int): View {
        ShadowLooper.idleMainLooper()
        // Depth-first search returning the first view with the id, or null.
        fun find(v: View): View? = if (v.id == id) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val windows = WindowManagerGlobal.getInstance()
        // Searches every window root and keeps the last match, taken as the newest window; throws
        // NoSuchElementException if no window holds the id.
        return windows.viewRootNames.mapNotNull { find(windows.getRootView(it)) }.last()
    }

    /**
     * A minimal main-frame GET request with a user gesture, enough to call
     * shouldOverrideUrlLoading directly.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun otherAppLinkAsksBeforeLeaving() {
        val webView = browser.tabs.get(0).window.webView
        val client = shadowOf(webView).webViewClient
        // An https link stays in the WebView (false); a market: link is taken over (true) and
        // brings up the leave-the-browser popup.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://example.com/")))
        assertTrue(client.shouldOverrideUrlLoading(webView, request("market://details?id=x")))
        assertEquals("This link asks to leave the browser and open another app.", (popupView(R.id.tv_t_content) as TextView).text)
        // Cancel starts no activity; the link is then sent again so the confirm path can be
        // tested.
        click(popupView(R.id.tv_cancel))
        assertNull(shadowOf(browser).nextStartedActivity)

        client.shouldOverrideUrlLoading(webView, request("market://details?id=x"))
        click(popupView(R.id.tv_confirm))
        val intent = shadowOf(browser).nextStartedActivity
        // Confirm starts ACTION_VIEW with the link exactly as given.
        assertEquals(Intent.ACTION_VIEW to "market://details?id=x", intent.action to intent.dataString)
    }

    @Test
    fun tabLongPressAsksBeforeClosing() {
        // Opening a tab makes two; strip child 1 is the second tab.
        shadowOf(browser).clickMenuItem(jp.syvozo.yuzubrowser.R.id.menu_new_tab)
        val strip = browser.findViewById<ViewGroup>(jp.syvozo.yuzubrowser.R.id.tab_strip).getChildAt(0) as ViewGroup
        strip.getChildAt(1).performLongClick()
        // The prompt is the first child of the confirm button's parent.
        assertEquals("Close this tab?", (popupView(R.id.tv_confirm).parent as ViewGroup).let { (it.getChildAt(0) as TextView).text })
        click(popupView(R.id.tv_cancel))
        assertEquals(2, browser.tabs.size())
        strip.getChildAt(1).performLongClick()
        click(popupView(R.id.tv_confirm))
        assertEquals(1, browser.tabs.size())
    }

    @Test
    fun themeFromMenuIsStoredAndRestarts() {
        shadowOf(browser).clickMenuItem(jp.syvozo.yuzubrowser.R.id.menu_theme)
        val light = popupView(R.id.light_theme) as CompoundButton
        // Light starts checked; tapping it again starts nothing, while choosing dark stores
        // dark_mode and starts RestartActivity.
        assertTrue(light.isChecked && light.text == "Light")
        click(light)
        assertNull(shadowOf(browser).nextStartedActivity)
        click(popupView(R.id.dark_theme))
        assertTrue(MainPreferences.getPreferences(browser).getBoolean("dark_mode", false))
        val restart = shadowOf(browser).nextStartedActivity
        assertEquals(RestartActivity::class.java.name, restart.component!!.className)
        // The restart relaunches the app's launcher.
        val restarter = Robolectric.buildActivity(RestartActivity::class.java, restart).setup().get()
        assertEquals(BrowserActivity::class.java.name, shadowOf(restarter).nextStartedActivity.component!!.className)
        click(popupView(R.id.close_button))
    }

    @Test
    fun backShowsExitOptionsAndOkStoresTickedBitsAndFinishes() {
        // With 0x1000 set, the apply_tab box starts ticked; ticking apply_general adds 0x1, so OK
        // stores 0x1001 both in PreferenceHolder and in finish_alert_default, then finishes the
        // activity.
        PreferenceHolder.finishFlags.set(0x1000)
        browser.onBackPressed()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<CheckBox>(R.id.apply_tab_check).isChecked)
        assertEquals("Do these on exit:", dialog.findViewById<TextView>(R.id.message).text)
        dialog.findViewById<CheckBox>(R.id.apply_general).isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0x1001, PreferenceHolder.finishFlags.get())
        assertEquals(0x1001, MainPreferences.getPreferences(browser).getInt("finish_alert_default", 0))
        assertTrue(browser.isFinishing)
    }

    @Test
    fun readerModeOpensForCurrentPage() {
        // Reader mode is started with the current tab's URL as EXTRA_URL.
        browser.tabs.get(0).window.webView.loadUrl("https://example.com/a")
        shadowOf(browser).clickMenuItem(jp.syvozo.yuzubrowser.R.id.menu_reader)
        val intent = shadowOf(browser).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name to "https://example.com/a", intent.component!!.className to intent.getStringExtra(ReaderActivity.EXTRA_URL))
    }
}
