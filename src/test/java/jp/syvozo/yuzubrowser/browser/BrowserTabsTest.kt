/*
 * Exercises BrowserActivity's tabs through its options menu, the tab strip, the URL field and the
 * tab switcher. Each test checks the activity's tab list, its current index and the views that
 * show them, starting from the single tab the launch creates.
 */
package jp.syvozo.yuzubrowser.browser

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import jp.syvozo.yuzubrowser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BrowserTabsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(BrowserActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().visible().get()
    /**
     * A getter, because the strip's children change as tabs are added and closed.
     */
    private val strip get() = (activity.findViewById<ViewGroup>(R.id.tab_strip)).getChildAt(0) as ViewGroup

    private fun menu(id: Int) = shadowOf(activity).clickMenuItem(id)

    @Test
    fun typedUrlLoadsInCurrentTab() {
        // The new tab becomes current, so the typed URL loads in tab 1 and tab 0 loads nothing.
        menu(R.id.menu_new_tab)
        activity.findViewById<EditText>(R.id.url_field).apply { setText("https://example.com/") }
            .onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("https://example.com/", shadowOf(activity.tabs.get(1).window.webView).lastLoadedUrl)
        assertNull(shadowOf(activity.tabs.get(0).window.webView).lastLoadedUrl)
    }

    @Test
    fun newTabShowsInStripAndTapSelects() {
        assertEquals(1, strip.childCount)
        menu(R.id.menu_new_tab)
        assertEquals(2, strip.childCount)
        assertEquals(1, activity.tabs.getCurrentIndex())
        strip.getChildAt(0).performClick()
        assertEquals(0, activity.tabs.getCurrentIndex())
        // Selecting a tab puts its WebView as the first child of web_frame.
        assertSame(activity.tabs.get(0).window.webView, activity.findViewById<ViewGroup>(R.id.web_frame).getChildAt(0))
    }

    @Test
    fun closingTabRemovesIt() {
        menu(R.id.menu_new_tab)
        menu(R.id.menu_new_tab)
        // With three tabs, tab 0 is selected and then closed, so the former tab 1 shifts to index
        // 0 and becomes current.
        strip.getChildAt(0).performClick()
        val second = activity.tabs.get(1)
        menu(R.id.menu_close_tab)
        assertEquals(2, strip.childCount)
        assertEquals(2, activity.tabs.size())
        assertSame(second, activity.tabs.get(0))
        assertEquals(0, activity.tabs.getCurrentIndex())
    }

    @Test
    fun switcherCloseButtonClosesThatTab() {
        menu(R.id.menu_new_tab)
        menu(R.id.menu_tabs)
        // Measuring and laying out the list at 1000 by 1000 binds its rows, so a view holder
        // exists for position 0.
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        val second = activity.tabs.get(1)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tab_close).performClick()
        assertEquals(1, activity.tabs.size())
        assertSame(second, activity.tabs.get(0))
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun switcherListsTabsRefusesSixteenthAndDeletesAllAfterConfirm() {
        // Fourteen new tabs plus the launch tab make 15, the limit; adding one more from the
        // switcher only shows a toast and changes nothing.
        repeat(14) { menu(R.id.menu_new_tab) }
        menu(R.id.menu_tabs)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(15, list.adapter!!.itemCount)
        activity.findViewById<View>(R.id.add_normal_tab).performClick()
        assertEquals("普通窗口已经到15个上限", ShadowToast.getTextOfLatestToast())
        assertEquals(15, activity.tabs.size())

        // Delete-all only opens a confirm popup. Tabs close after its confirm button is pressed,
        // leaving one new tab with no loaded URL and the switcher gone.
        activity.findViewById<View>(R.id.tv_del_all).performClick()
        assertEquals(15, activity.tabs.size())
        val popup = shadowOf(app).latestPopupWindow
        // Moves the looper one second ahead before the popup's confirm button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        popup.contentView.findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.tabs.size())
        assertEquals(1, strip.childCount)
        assertNull(shadowOf(activity.tabs.get(0).window.webView).lastLoadedUrl)
        assertNull(activity.findViewById<View>(R.id.recycler_view))
    }
}
