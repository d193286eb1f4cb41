package jp.syvozo.yuzubrowser.search.presentation.search

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.databinding.SearchBarBinding
import app.search.databinding.SearchHistoryItemBinding
import app.search.databinding.SearchSuggestBinding
import favicon.FaviconManager
import jp.syvozo.yuzubrowser.R
import jp.syvozo.yuzubrowser.search.presentation.settings.SearchUrlListActivity
import jp.syvozo.yuzubrowser.search.presentation.widget.SearchButton
import model.SearchModels

/**
 * Search screen: a query or URL is typed (past queries that match are listed), an engine picked,
 * and the screen finishes with the URL to load in [EXTRA_URL]. A long press on the engine spinner
 * opens the engine list.
 */
class SearchActivity : Hilt_SearchActivity(), SearchButton.ActionCallback {
    lateinit var eventBus: FaviconManager

    private lateinit var viewModel: SearchViewModel
    private lateinit var bar: SearchBarBinding
    private lateinit var engines: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SearchViewModelKeyProvider.getViewModelKey(), SearchViewModel::class.java)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        bar = SearchBarBinding.inflate(layoutInflater, root, true)
        engines = ArrayAdapter(this, android.R.layout.simple_spinner_item, viewModel.searchUrls.map { it.title }.toMutableList())
        bar.spinner.adapter = engines
        bar.spinner.setOnLongClickListener {
            startActivity(Intent(this, SearchUrlListActivity::class.java))
            true
        }
        bar.setViewModel(viewModel)
        bar.setCallback(this)
        val suggest = DataBindingUtil.inflate<SearchSuggestBinding>(layoutInflater, R.layout.search_activity, root, true)
        suggest.lifecycleOwner = this
        suggest.suggestList.layoutManager = LinearLayoutManager(this)
        suggest.setHandler(HistoryHandler())
        suggest.setViewModel(viewModel)
        setContentView(root)
        bar.executePendingBindings()
        bar.input.setText(intent.getStringExtra(EXTRA_QUERY))
    }

    override fun onRestart() {
        super.onRestart()
        // Back from the engine list: the engines may have changed. One notification keeps the
        // selection.
        engines.setNotifyOnChange(false)
        engines.clear()
        engines.addAll(viewModel.searchUrls.map { it.title })
        engines.notifyDataSetChanged()
    }

    override fun onClick() {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_URL, viewModel.url))
        finish()
    }

    override fun onFlickUp() {}

    override fun onFlickDown() {}

    override fun onLongPress() {}

    /** Past queries; a tap searches the query again, the delete button removes it. */
    private inner class HistoryHandler : SearchHandler() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<SearchHistoryItemBinding>(layoutInflater, R.layout.search_activity_suggest_history, parent, false)
            return object : RecyclerView.ViewHolder(binding.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position] as SearchModels.SearchHistoryItem
            val binding = DataBindingUtil.getBinding<SearchHistoryItemBinding>(holder.itemView)!!
            binding.setItem(item)
            binding.executePendingBindings()
            holder.itemView.setOnClickListener {
                bar.input.setText(item.url)
                onClick()
            }
            binding.deleteButton.setOnClickListener { viewModel.deleteHistory(item.url) }
        }
    }

    companion object {
        /** Optional text to start with (a String). */
        const val EXTRA_QUERY = "jp.syvozo.yuzubrowser.search.extra.QUERY"
        /** The URL to load, in the result Intent (a String). */
        const val EXTRA_URL = "jp.syvozo.yuzubrowser.search.extra.URL"
    }
}
