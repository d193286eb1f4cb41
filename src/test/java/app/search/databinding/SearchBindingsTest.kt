/*
 * Checks the generated data bindings of the search screens. Each case inflates a layout, gets its
 * binding from DataBinderMapperImpl and sets variables. It then runs executePendingBindings and
 * reads the views or the stub callbacks. The cases cover the search bar's spinner, text input and
 * gesture button, the suggestion list, three kinds of list row, and the settings list with its
 * floating button. Handlers and adapters are anonymous stubs that record calls or report item
 * counts, so each assertion shows one binding expression at work.
 */
package app.search.databinding

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import jp.syvozo.yuzubrowser.R
import jp.syvozo.yuzubrowser.search.DataBinderMapperImpl
import jp.syvozo.yuzubrowser.search.model.provider.SearchUrl
import jp.syvozo.yuzubrowser.search.presentation.search.SearchHandler
import jp.syvozo.yuzubrowser.search.presentation.search.SearchViewModel
import jp.syvozo.yuzubrowser.search.presentation.settings.SettingsHandler
import jp.syvozo.yuzubrowser.search.presentation.settings.SettingsItem
import jp.syvozo.yuzubrowser.search.presentation.widget.SearchButton
import m7.PreferenceStore
import model.SearchModels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.BindingVariables

@RunWith(RobolectricTestRunner::class)
class SearchBindingsTest {
    /**
     * The AppCompat theme lets the layouts' AppCompat widgets and attributes inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light)
    /**
     * The store writes to a preferences file of its own, "search_test".
     */
    private val store = PreferenceStore(context.getSharedPreferences("search_test", 0))

    /**
     * Inflates the layout against a FrameLayout parent without attaching it, so layout params
     * resolve. It then asks the generated mapper for the binding tied to that layout ID. The cast
     * is unchecked, so a wrong type argument only fails where the binding is first used.
     */
    private fun <T : ViewDataBinding> bind(layout: Int): T {
        val root = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
        @Suppress("UNCHECKED_CAST")
        return DataBinderMapperImpl().getDataBinder(null, root, layout) as T
    }

    @Test
    fun searchBarBindsSelectionAndSendsQuery() {
        val binding = bind<SearchBarBinding>(R.layout.search_seach_bar)
        binding.spinner.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, listOf("a", "b"))
        // setQuery is overridden to record what the input sends instead of running a search.
        val viewModel = object : SearchViewModel(null, store) {
            var sent: String? = null
            override fun setQuery(query: String) { sent = query }
        }
        // The selected index is set before binding, so the first executePendingBindings pushes
        // position 1 into the spinner.
        viewModel.selectedIndex.set(1)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        assertEquals(1, binding.spinner.selectedItemPosition)
        // Typing into the input must reach the view model's setQuery through the binding's text
        // listener.
        binding.input.setText("yuzu")
        assertEquals("yuzu", viewModel.sent)
    }

    @Test
    fun searchButtonTellsTapFromFlickUp() {
        val binding = bind<SearchBarBinding>(R.layout.search_seach_bar)
        val calls = mutableListOf<String>()
        binding.setCallback(object : SearchButton.ActionCallback {
            override fun onFlickUp() { calls += "up" }
            override fun onFlickDown() { calls += "down" }
            override fun onLongPress() { calls += "long" }
            override fun onClick() { calls += "click" }
        })
        binding.executePendingBindings()
        // Each step sends one event at x = 10 with the given y. Every event uses the same down
        // time of 0 and event time of 10.
        fun touch(vararg steps: Pair<Int, Float>) = steps.forEach { (action, y) ->
            binding.searchButton.onTouchEvent(MotionEvent.obtain(0, 10, action, 10f, y, 0))
        }
        // Down and up at the same y count as a click. The second gesture moves from y 100 to 20,
        // which is upward on screen, and counts as a flick up.
        touch(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_UP to 100f)
        touch(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 20f, MotionEvent.ACTION_UP to 20f)
        assertEquals(listOf("click", "up"), calls)
    }

    @Test
    fun suggestListGetsHandlerAndItems() {
        val binding = bind<SearchSuggestBinding>(R.layout.search_activity)
        val handler = object : SearchHandler() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        val viewModel = SearchViewModel(null, store)
        (viewModel.suggestions as MutableLiveData).value = listOf(SearchModels.SearchHistoryItem("u1"), SearchModels.SearchHistoryItem("u2"))
        // setVariable returns true only when the layout declares that variable, so each check also
        // proves the variable exists.
        assertTrue(binding.setVariable(BindingVariables.adapter, handler))
        assertTrue(binding.setVariable(BindingVariables.model, viewModel))
        binding.executePendingBindings()
        assertSame(handler, binding.suggestList.adapter)
        // An item count of 2 shows that the binding passed the model's suggestions to the handler.
        assertEquals(2, handler.itemCount)
    }

    @Test
    fun rowsShowTheirItem() {
        val engine = bind<SearchEngineItemBinding>(R.layout.search_activty_suggest_suggest)
        // The engine row takes its item through the generic model variable, while the other two
        // use typed setters.
        engine.setVariable(BindingVariables.model, SearchModels.SearchEngineItem("Yuzu", "https://yuzu.example/"))
        val history = bind<SearchHistoryItemBinding>(R.layout.search_activity_suggest_history)
        history.setItem(SearchModels.SearchHistoryItem("https://h.example/"))
        val url = bind<SearchUrlItemBinding>(R.layout.search_url_list_edit_item)
        url.setSearchUrl(SearchUrl("Engine", "https://s.example/?q=%s"))
        // Bindings only reach the views after executePendingBindings, so each row is run before
        // its texts are read.
        listOf(engine, history, url).forEach { it.executePendingBindings() }
        assertEquals("Yuzu", engine.titleText.text.toString())
        assertEquals("https://yuzu.example/", engine.urlText.text.toString())
        assertEquals("https://h.example/", history.urlText.text.toString())
        assertEquals("Engine", url.title.text.toString())
        assertEquals("https://s.example/?q=%s", url.subtitle.text.toString())
    }

    @Test
    fun settingsBindsUrlsAndFab() {
        val binding = bind<SettingsBinding>(R.layout.search_settings_fragment)
        // SettingsItem is stubbed as an adapter whose rows are empty views; only its item count is
        // checked.
        val item = object : SettingsItem() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        var clicks = 0
        binding.setSettingsItem(item)
        binding.setSettingsHandler(object : SettingsHandler {
            // The handler's three URLs must reach the adapter, so it reports an item count of 3.
            override fun getSearchUrls() = MutableLiveData(listOf(SearchUrl("A", "a"), SearchUrl("B", "b"), SearchUrl("C", "c")))
            override fun onFabClick() { clicks++ }
        })
        binding.executePendingBindings()
        // One tap on the floating button must call onFabClick exactly once.
        binding.fab.performClick()
        assertSame(item, binding.recycler.adapter)
        assertEquals(3, item.itemCount)
        assertEquals(1, clicks)
    }
}
