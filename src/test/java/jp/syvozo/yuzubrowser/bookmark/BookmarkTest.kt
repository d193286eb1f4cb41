/*
 * Runs a visible BrowserActivity and reaches the bookmark screens through its menu, finding popups
 * by scanning every window root that WindowManagerGlobal holds. Saved data is checked in two
 * places: in the rendered list rows, and through the manager of a newly built AppComponent.
 */
package jp.syvozo.yuzubrowser.bookmark

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import bookmark.BookmarkEntity
import jp.syvozo.yuzubrowser.AppComponent
import jp.syvozo.yuzubrowser.R
import jp.syvozo.yuzubrowser.bookmark.overflow.view.BookmarkOverflowMenuActivity
import jp.syvozo.yuzubrowser.bookmark.view.BookmarkActivity
import jp.syvozo.yuzubrowser.browser.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Bookmarks added from the browser's menu, then edited, opened and deleted from the list. */
@RunWith(RobolectricTestRunner::class)
class BookmarkTest {
    /**
     * The controller is kept so a later test can deliver an intent to the browser with newIntent.
     */
    private val controller = Robolectric.buildActivity(BrowserActivity::class.java).setup().visible()
    private val browser = controller.get()
    /**
     * A getter, so the component is read from the browser on each use.
     */
    private val manager get() = (browser.generatedComponent() as AppComponent).bookmarkDependency.manager

    private fun click(view: View) {
        // SystemClock.sleep moves Robolectric's clock 700 ms ahead before each click, and the idle
        // afterwards runs whatever the click posted.
        SystemClock.sleep(700)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The view with [id] in the newest popup window. */
    private fun popupView(id: Int): View {
        ShadowLooper.idleMainLooper()
        // Depth-first search that returns the first view whose id matches, or null.
        fun find(v: View): View? = if (v.id == id) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val windows = WindowManagerGlobal.getInstance()
        // Of all window roots that contain the id, the last one listed is taken; last() throws
        // when no window has it.
        return windows.viewRootNames.mapNotNull { find(windows.getRootView(it)) }.last()
    }

    private fun fill(title: String, url: String) {
        (popupView(R.id.title_edit) as EditText).setText(title)
        (popupView(R.id.url_edit) as EditText).setText(url)
        click(popupView(R.id.save_button))
    }

    private lateinit var activity: BookmarkActivity

    private fun openList(): ListView {
        shadowOf(browser).clickMenuItem(R.id.menu_bookmarks)
        // The menu click only records a started intent, so the bookmark activity is built from
        // that intent by hand.
        activity = Robolectric.buildActivity(BookmarkActivity::class.java, shadowOf(browser).nextStartedActivity).setup().visible().get()
        return activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
    }

    private fun rows(list: ListView) = (0 until list.adapter.count).map { i ->
        list.adapter.getView(i, null, list).let { "${it.findViewById<TextView>(android.R.id.text1).text} ${it.findViewById<TextView>(android.R.id.text2).text}" }
    }

    private fun menu(list: ListView, index: Int, button: Int) {
        // The long-click listener is called directly with a null view, which opens the row's popup
        // holding the button.
        list.onItemLongClickListener.onItemLongClick(list, null, index, 0)
        click(popupView(button))
    }

    @Test
    fun addedPageIsListedAfterRestart() {
        browser.tabs.get(0).window.webView.loadUrl("https://example.com/a")
        shadowOf(browser).clickMenuItem(R.id.menu_add_bookmark)
        assertEquals("https://example.com/a", (popupView(R.id.url_edit) as EditText).text.toString())
        // The URL is given with spaces around it and a non-ASCII host; the expected stored form is
        // trimmed, with the host in its xn-- ASCII form.
        fill("Example", " https://例え.jp/a ")
        assertEquals("Bookmark saved", ShadowToast.getTextOfLatestToast())
        // The bookmark is also checked through the manager of a newly built AppComponent, not only
        // through the browser's manager.
        val restarted = AppComponent(RuntimeEnvironment.getApplication()).bookmarkDependency.manager
        assertEquals(listOf("Example https://xn--r8jz45g.jp/a"), restarted.root.list.map { "${it.title} ${it.url}" })
        assertEquals(listOf("Example https://xn--r8jz45g.jp/a"), rows(openList()))
    }

    @Test
    fun emptyTitleOrUrlSavesNothing() {
        shadowOf(browser).clickMenuItem(R.id.menu_add_bookmark)
        // Each empty field gets its own toast, and the popup's save adds nothing.
        fill("", "https://example.com/")
        assertEquals("Title is empty", ShadowToast.getTextOfLatestToast())
        fill("Example", "")
        assertEquals("URL is empty", ShadowToast.getTextOfLatestToast())
        assertEquals(0, AppComponent(RuntimeEnvironment.getApplication()).bookmarkDependency.manager.root.list.size)
    }

    @Test
    fun listEditsOpensAndDeletes() {
        manager.add(manager.root, BookmarkEntity("A", "https://a.example/", 0))
        manager.add(manager.root, BookmarkEntity("B", "https://b.example/", 0))
        val list = openList()
        menu(list, 0, R.id.edit_button)
        fill("A2", "https://a2.example/")
        assertEquals(listOf("A2 https://a2.example/", "B https://b.example/"), rows(list))
        menu(list, 1, R.id.delete_button)
        assertEquals(listOf("A2 https://a2.example/"), rows(list))
        assertEquals(listOf("A2"), AppComponent(RuntimeEnvironment.getApplication()).bookmarkDependency.manager.root.list.map { it.title })

        // The row click only records an intent from the list activity. Handing that intent to the
        // browser through newIntent makes tab 0 load the URL, and the list activity is left
        // finishing.
        list.performItemClick(null, 0, 0)
        controller.newIntent(shadowOf(activity).nextStartedActivity)
        assertEquals("https://a2.example/", shadowOf(browser.tabs.get(0).window.webView).lastLoadedUrl)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun listMenuOpensOverflowMenuSettings() {
        openList()
        shadowOf(activity).clickMenuItem(R.id.menu_bookmark_overflow)
        val overflow = Robolectric.buildActivity(BookmarkOverflowMenuActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = overflow.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // The overflow settings list shows the three row actions in this order.
        assertEquals(listOf("Edit", "Open", "Delete"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
    }
}
