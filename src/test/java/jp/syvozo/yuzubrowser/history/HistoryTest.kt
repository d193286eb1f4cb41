/*
 * Checks history from the browser: two page loads are reported as finished, the history menu item
 * starts the history activity, whose list shows them newest first, and tapping the older row sends
 * back an intent that the browser turns into a load of that URL.
 */
package jp.syvozo.yuzubrowser.history

import android.view.ViewGroup
import android.widget.ListView
import jp.syvozo.yuzubrowser.R
import jp.syvozo.yuzubrowser.browser.BrowserActivity
import jp.syvozo.yuzubrowser.history.presenter.BrowserHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @Test
    fun visitedPagesShowNewestFirstAndATapOpensOne() {
        val controller = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        val browser = controller.get()
        val webView = browser.tabs.get(0).window.webView
        // Robolectric loads nothing, so the page end is reported as a WebView would.
        listOf("https://a.example/", "https://b.example/").forEach {
            webView.loadUrl(it)
            webView.webViewClient.onPageFinished(webView, it)
        }
        shadowOf(browser).clickMenuItem(R.id.menu_history)
        val history = Robolectric.buildActivity(BrowserHistoryActivity::class.java, shadowOf(browser).nextStartedActivity).setup().get()
        val list = history.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // Each adapter item's string form carries the URL on its second line.
        val urls = (0 until list.adapter.count).map { list.adapter.getItem(it).toString().lines()[1] }
        assertEquals(listOf("https://b.example/", "https://a.example/"), urls)

        list.performItemClick(null, 1, 0)
        // Delivering the history's started intent to the browser as a new intent is what triggers
        // the load.
        controller.newIntent(shadowOf(history).nextStartedActivity)
        assertEquals("https://a.example/", shadowOf(webView).lastLoadedUrl)
    }
}
