/*
 * Checks the data binding and view binding classes of the legacy screens under Robolectric. Each
 * layout is inflated through DataBindingUtil and cast to its binding type. The tests then compare
 * the binding's fields with the inflated tree, walk view binding classes by reflection, push
 * LiveData values both ways through text bindings under a resumed lifecycle owner, and set
 * variables by id to see them reach views, click handlers and a RecyclerView.
 */
package jp.syvozo.yuzubrowser.legacy

import actionlist.ActionListAdapter
import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resid.FirstIds
import app.resid.PropertyIds
import app.ui.binding.ButtonsRecyclerBinding
import app.ui.binding.FormBinding
import app.ui.binding.FragmentSoftButtonActionItemBinding
import app.ui.binding.FragmentSoftButtonDetailBinding
import app.ui.binding.FragmentUserjsItemBinding
import app.ui.binding.InputBarBinding
import app.ui.binding.ListViewBinding
import app.ui.binding.PanelBinding
import app.ui.binding.PanelsBinding
import app.ui.binding.ProgressBinding
import app.ui.binding.RecyclerViewBindingImpl
import app.ui.binding.SearchFieldBinding
import app.ui.binding.SearchFieldBindingImpl
import app.ui.binding.SearchViewModel
import app.ui.binding.SettingsFormBinding
import app.ui.binding.SimpleLinearBinding
import app.ui.binding.TextViewBindingImpl
import app.ui.binding.ToolbarBinding
import app.ui.binding.ToolbarContentBinding
import app.ui.binding.ToolbarStatsBinding
import itemlist.InputViewModel
import itemlist.ItemList
import itemlist.ListItem
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LegacyDataBindingTest {

    /**
     * A getter, so each use builds a fresh inflater over the application wrapped in the theme from
     * its applicationInfo, and the layouts inflate with the app's theme.
     */
    private val inflater get() = RuntimeEnvironment.getApplication().let { LayoutInflater.from(ContextThemeWrapper(it, it.applicationInfo.theme)) }

    /**
     * Inflates with no parent and casts to the expected type, so a layout that yields a different
     * binding class fails with ClassCastException.
     */
    private inline fun <reified T : ViewDataBinding> bind(layout: Int): T =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false) as T

    /**
     * Held at RESUMED, so LiveData observed by the bindings through it is active and delivers
     * values without any activity.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun eachLayoutGivesItsBindingWithItsViews() {
        val root = { b: ViewDataBinding -> b.root }
        // Layouts may share a binding class: fragment_debug_file_edit and scroll_edittext both
        // yield SearchField bindings whose editText sits directly under the root.
        bind<SearchFieldBindingImpl>(R.layout.fragment_debug_file_edit).let { assertSame(root(it), it.editText.parent) }
        bind<TextViewBindingImpl>(R.layout.fragment_debug_file_item).let { assertSame(root(it), it.textView.parent) }
        bind<RecyclerViewBindingImpl>(R.layout.fragment_soft_button_action_detail).let { assertTrue(root(it) is RecyclerView) }
        bind<FragmentSoftButtonActionItemBinding>(R.layout.fragment_soft_button_action_item).let {
            // The row's first four children must be exactly these four views in this order.
            assertEquals(listOf(it.imageView, it.titleView, it.subtitleView, it.divider),
                (0 until 4).map { i -> (root(it) as ViewGroup).getChildAt(i) })
        }
        // These two only need to inflate and cast.
        bind<FragmentSoftButtonDetailBinding>(R.layout.fragment_soft_button_detail)
        bind<FragmentUserjsItemBinding>(R.layout.fragment_userjs_item)
        bind<SearchFieldBinding>(R.layout.scroll_edittext).let { assertSame(root(it), it.editText.parent) }
    }

    @Test
    fun eachViewBindingHoldsDistinctViewsOfItsLayout() {
        // Some classes are built with inflate and some with bind on an inflated layout; all are
        // checked the same way below.
        val bindings = listOf(ButtonsRecyclerBinding.inflate(inflater), FormBinding.inflate(inflater, null, false),
            InputBarBinding.bind(inflater.inflate(R.layout.input_bar, null)), ListViewBinding.bind(inflater.inflate(R.layout.list_view, null)),
            PanelBinding.inflate(inflater, null, false), PanelsBinding.inflate(inflater, null, false),
            ProgressBinding.inflate(inflater, null, false), SettingsFormBinding.inflate(inflater, null, false),
            SimpleLinearBinding.inflate(inflater, null, false), ToolbarBinding.inflate(inflater),
            ToolbarContentBinding.inflate(inflater), ToolbarStatsBinding.inflate(inflater))
        for (b in bindings) {
            val fields = b.javaClass.declaredFields.filter { View::class.java.isAssignableFrom(it.type) }
            // The first private View field is taken as the root and the public View fields as the
            // named views.
            val root = fields.first { Modifier.isPrivate(it.modifiers) }.apply { isAccessible = true }.get(b) as View
            val views = fields.filter { Modifier.isPublic(it.modifiers) }.map { it.get(b) as View }
            // generateSequence starts with the view itself and climbs its parents, so every named
            // view, the root included, must reach the root.
            views.forEach { v -> assertTrue(generateSequence(v) { it.parent as? View }.any { it === root }) }
            val children = views.filter { it !== root }
            // Equal sizes mean no two named fields hold the same view; the class name labels any
            // failure.
            assertEquals(b.javaClass.simpleName, children.size, children.distinct().size)
        }
    }

    @Test
    fun textFieldsFollowTheirLiveDataBothWays() {
        val search = bind<SearchFieldBinding>(R.layout.scroll_edittext)
        val searchModel = SearchViewModel()
        // The owner is set before the variable so the binding observes the LiveData; each
        // executePendingBindings applies pending changes at once.
        search.lifecycleOwner = owner
        search.setVariable(FirstIds.viewModel, searchModel)
        search.executePendingBindings()
        searchModel.query.value = "abc"
        search.executePendingBindings()
        assertEquals("abc", search.editText.text.toString())
        // The reverse direction needs no executePendingBindings: the text change is written into
        // query at once.
        search.editText.setText("typed")
        assertEquals("typed", searchModel.query.value)

        val input = bind<SearchFieldBindingImpl>(R.layout.fragment_debug_file_edit)
        val inputModel = InputViewModel()
        input.lifecycleOwner = owner
        // This layout's variable id comes from PropertyIds, not FirstIds as for scroll_edittext.
        input.setVariable(PropertyIds.viewModel, inputModel)
        input.executePendingBindings()
        inputModel.text.value = "file"
        input.executePendingBindings()
        assertEquals("file", input.editText.text.toString())
        input.editText.setText("edited")
        assertEquals("edited", inputModel.text.value)
    }

    @Test
    fun variablesReachTheirViews() {
        val row = bind<TextViewBindingImpl>(R.layout.fragment_debug_file_item)
        // ListItem is built from a lambda giving its text, which the binding puts into textView.
        val item = ListItem { "readme.txt" }
        var clicked: ListItem? = null
        row.setVariable(PropertyIds.item, item)
        row.setVariable(PropertyIds.handler, object : ItemList.ItemHandler {
            override fun onItemClick(item: ListItem) { clicked = item }
            override fun onItemLongClick(item: ListItem) = true
        })
        row.executePendingBindings()
        assertEquals("readme.txt", row.textView.text.toString())
        // Click and long click on the root reach the handler; performLongClick returns true
        // because onItemLongClick does.
        row.root.performClick()
        assertSame(item, clicked)
        assertTrue(row.root.performLongClick())

        val list = bind<RecyclerViewBindingImpl>(R.layout.fragment_soft_button_action_detail)
        // An adapter with no items: only its identity matters here, so creating a holder throws.
        val adapter = object : ActionListAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = throw UnsupportedOperationException()
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 0
        }
        val manager = LinearLayoutManager(RuntimeEnvironment.getApplication())
        list.setVariable(PropertyIds.adapter, adapter)
        list.setVariable(PropertyIds.layoutManager, manager)
        list.executePendingBindings()
        val recycler = list.root as RecyclerView
        assertSame(adapter, recycler.adapter)
        assertSame(manager, recycler.layoutManager)

        val action = bind<FragmentSoftButtonActionItemBinding>(R.layout.fragment_soft_button_action_item)
        // setTitle is the generated setter for the title variable; the view shows the value only
        // after executePendingBindings.
        action.setTitle("Back")
        action.executePendingBindings()
        assertEquals("Back", action.titleView.text.toString())
    }
}
