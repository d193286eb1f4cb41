/*
 * Shows the engines held by itemCallback in a bound list and lets the user add one. The layout
 * observes the searchUrls LiveData through SettingsHandler, and UrlItems draws each entry. The add
 * dialog appends a new SearchUrl to itemCallback's list and then reloads the LiveData from it, so
 * the callback holds the list and the LiveData mirrors it.
 */
package jp.syvozo.yuzubrowser.search.presentation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.search.databinding.SearchUrlItemBinding
import app.search.databinding.SettingsBinding
import favicon.FaviconManager
import jp.syvozo.yuzubrowser.R
import jp.syvozo.yuzubrowser.search.model.provider.SearchUrl

/**
 * Lists the search engines; the add button asks for a title and a URL with %s for the query.
 */
class SettingsFragment : Hilt_SettingsFragment(), SettingsHandler {
    /**
     * Must be set before onCreateView, which reads its list into searchUrls.
     */
    lateinit var itemCallback: SearchUrlItems.Callback
    lateinit var eventBus: FaviconManager

    private val searchUrls = MutableLiveData<List<SearchUrl>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        searchUrls.value = itemCallback.searchUrls
        val binding = SettingsBinding.inflate(inflater, container, false)
        // Lets the binding observe searchUrls while the view lives, so later values redraw the
        // list.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setSettingsItem(UrlItems())
        binding.setSettingsHandler(this)
        return binding.root
    }

    override fun getSearchUrls() = searchUrls

    override fun onFabClick() {
        val context = requireContext()
        val title = EditText(context).apply { id = android.R.id.text1; setHint(R.string.search_engine_title) }
        val url = EditText(context).apply { id = android.R.id.text2; setHint(R.string.search_engine_url) }
        AlertDialog.Builder(context)
            .setTitle(R.string.search_engine_add)
            .setView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(title); addView(url) })
            .setPositiveButton(android.R.string.ok) { _, _ ->
                itemCallback.searchUrls = itemCallback.searchUrls + SearchUrl(title.text.toString(), url.text.toString())
                // Read back from itemCallback instead of the local sum, so the list shown is
                // whatever the callback now holds.
                searchUrls.value = itemCallback.searchUrls
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private class UrlItems : SettingsItem() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(SearchUrlItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = DataBindingUtil.getBinding<SearchUrlItemBinding>(holder.itemView)!!
            // position comes from the RecyclerView within 0 to getItemCount() - 1, so it is a
            // valid index into items.
            binding.setSearchUrl(items[position])
            binding.executePendingBindings()
        }
    }
}
