/*
 * Robolectric tests for the search screen. Each test starts with two engines, A and B, with A
 * selected, then types into the search bar and reads either the URL the activity returns or the
 * suggestions it shows. Screen wraps one SearchActivity and reaches its bar and suggestion list
 * through their data bindings. Search history and the chosen engine carry over between screens
 * built in the same test, which is what several checks rely on.
 */
package jp.syvozo.yuzubrowser.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.search.databinding.SearchBarBinding
import app.search.databinding.SearchHistoryItemBinding
import app.search.databinding.SearchSuggestBinding
import jp.syvozo.yuzubrowser.R
import jp.syvozo.yuzubrowser.browser.BrowserActivity
import jp.syvozo.yuzubrowser.search.model.provider.SearchUrl
import jp.syvozo.yuzubrowser.search.presentation.search.SearchActivity
import jp.syvozo.yuzubrowser.search.presentation.settings.SearchUrlListActivity
import m7.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.MainPreferences

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private lateinit var store: PreferenceStore

    /**
     * Clears the cached preferences first, so the store writes into this test's application, then
     * selects engine A at index 0.
     */
    @Before
    fun engines() {
        resetPreferences()
        store = PreferenceStore(MainPreferences.getPreferences(RuntimeEnvironment.getApplication()))
        store.searchUrls = listOf(SearchUrl("A", "https://a.example/?q=%s"), SearchUrl("B", "https://b.example/s/%s"))
        store.selectedIndex = 0
    }

    /** MainPreferences keeps the preferences of the first app it saw; each test has its own app. */
    @After
    fun resetPreferences() = MainPreferences::class.java.getDeclaredField("preferences").run { isAccessible = true; set(null, null) }

    private class Screen(val activity: SearchActivity) {
        /**
         * Child 0 of the root is the search bar and child 1 the suggestion panel; each carries a
         * data binding.
         */
        private val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val bar = DataBindingUtil.getBinding<SearchBarBinding>(root.getChildAt(0))!!
        val suggest = DataBindingUtil.getBinding<SearchSuggestBinding>(root.getChildAt(1))!!

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Types the text and taps the search button; returns the URL handed back. */
        fun search(text: String): String {
            bar.input.setText(text)
            // Sends a DOWN then an UP touch to the button; the result is read right after, with no
            // idle, so the search must finish within the touch handling.
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                bar.searchButton.onTouchEvent(MotionEvent.obtain(0, 10, it, 10f, 10f, 0))
            }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            return shadowOf(activity).resultIntent.getStringExtra(SearchActivity.EXTRA_URL)!!
        }

        fun suggestions(): List<String> {
            idle()
            val list = suggest.suggestList
            // Lays the list out at 1000x1000 so every holder exists, then returns the text of each
            // item's first child; the !! fails if an item was not laid out.
            list.measure(1000, 1000); list.layout(0, 0, 1000, 1000)
            return (0 until list.adapter!!.itemCount).map {
                (list.findViewHolderForAdapterPosition(it)!!.itemView as ViewGroup).getChildAt(0).let { v -> (v as TextView).text.toString() }
            }
        }
    }

    /**
     * Each call builds a new SearchActivity, the way reopening the screen would.
     */
    private fun open() = Screen(Robolectric.buildActivity(SearchActivity::class.java).setup().get()).apply { idle() }

    @Test
    fun typingShowsMatchingPastSearches() {
        // Three searches are stored. The typed URL never appears as a suggestion, and the empty
        // query lists the rest newest first: apple, then yuzu tea.
        open().search("yuzu tea")
        open().search("apple")
        open().search("https://typed.example/")
        val screen = open()
        // "yu" matches only "yuzu tea".
        screen.bar.input.setText("yu")
        assertEquals(listOf("yuzu tea"), screen.suggestions())
        screen.bar.input.setText("")
        assertEquals(listOf("apple", "yuzu tea"), screen.suggestions())
        // Deleting row 0 (apple) removes it from the stored history, as the fresh screen in the
        // last check shows.
        DataBindingUtil.getBinding<SearchHistoryItemBinding>(screen.suggest.suggestList.getChildAt(0))!!.deleteButton.performClick()
        assertEquals(listOf("yuzu tea"), screen.suggestions())
        assertEquals(listOf("yuzu tea"), open().suggestions())
    }

    @Test
    fun browserLoadsTheUrlThatSearchReturns() {
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        shadowOf(browser).clickMenuItem(R.id.menu_search)
        val request = shadowOf(browser).nextStartedActivityForResult
        assertEquals(SearchActivity::class.java.name, request.intent.component!!.className)
        // The browser's request intent is passed on, so the screen opens as the browser asked.
        val screen = Screen(Robolectric.buildActivity(SearchActivity::class.java, request.intent).setup().get())
        assertEquals(browser.getString(R.string.search), screen.activity.title)
        val url = screen.search("yuzu")
        // The result is delivered by hand, and the current tab then loads the returned URL.
        shadowOf(browser).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(SearchActivity.EXTRA_URL, url))
        assertEquals("https://a.example/?q=yuzu", shadowOf(browser.tabs.get(0).window.webView).lastLoadedUrl)
    }

    @Test
    fun queryGoesThroughTheEngineAndUrlStaysAsItIs() {
        // The space becomes %20 before the query replaces %s; a full URL is returned unchanged.
        assertEquals("https://a.example/?q=yuzu%20tea", open().search("yuzu tea"))
        assertEquals("https://typed.example/x?y=1", open().search("https://typed.example/x?y=1"))
    }

    @Test
    fun spinnerChangesTheEngine() {
        val screen = open()
        // The selection takes effect only after an idle; the next screen still uses B, so the
        // choice is stored.
        screen.bar.spinner.setSelection(1)
        screen.idle()
        assertEquals("https://b.example/s/yuzu", screen.search("yuzu"))
        // The engine is kept for the next search.
        assertEquals("https://b.example/s/more", open().search("more"))
    }

    @Test
    fun addedEngineIsSelectable() {
        val settings = Robolectric.buildActivity(SearchUrlListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Child 1 of the settings root is the add control; in its dialog, text1 is the engine name
        // and text2 the URL.
        settings.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).let { (it as ViewGroup).getChildAt(1).performClick() }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(android.R.id.text1)!!.setText("C")
        dialog.findViewById<EditText>(android.R.id.text2)!!.setText("https://c.example/?s=%s")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = open()
        // The new engine appears third in the spinner, after A and B.
        assertEquals(3, screen.bar.spinner.adapter.count)
        screen.bar.spinner.setSelection(2)
        screen.idle()
        assertEquals("https://c.example/?s=yuzu", screen.search("yuzu"))
    }
}
