/*
 * Shows each tab of a TabManager as a RecyclerView cell. The item count and each tab's WebView are
 * read live from the manager at bind time. Taps on a cell and on its close view go to the listener
 * with the holder's current adapter position.
 */
package app.tabs.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resid.R
import app.tabs.manager.TabManager

/**
 * One cell per tab of the manager, showing its page's title or URL and a close button.
 */
class TabListAdapter(private val context: Context, private val manager: TabManager,
                     private val listener: TabAdapterListener) : RecyclerView.Adapter<TabListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tab_title)
        val close: View = view.findViewById(R.id.tab_close)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.tab_switcher_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val webView = manager.get(position).window.webView
        // Falls back from the page title to its URL, then to an empty string, so a tab with
        // neither still binds.
        holder.title.text = webView.title ?: webView.url ?: ""
        // The position is read at click time, not bind time, so it stays correct after moves. It
        // can be RecyclerView.NO_POSITION while the layout is changing.
        holder.itemView.setOnClickListener { listener.onTabClick(it, holder.bindingAdapterPosition) }
        holder.close.setOnClickListener { listener.onTabCloseClick(it, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = manager.size()

    interface TabAdapterListener {
        fun onTabClick(view: View, position: Int)
        fun onTabRemove(view: View, position: Int)
        fun onTabCloseClick(view: View, position: Int)
    }
}
