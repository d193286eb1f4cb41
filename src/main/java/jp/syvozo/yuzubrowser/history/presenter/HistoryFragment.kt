/*
 * Lists stored history read once from HistoryStore.getAll when the view is created, so later
 * visits appear only once the view is rebuilt.
 */
package jp.syvozo.yuzubrowser.history.presenter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import favicon.FaviconManager
import java.text.DateFormat
import java.util.Date
import jp.syvozo.yuzubrowser.browser.BrowserActivity
import jp.syvozo.yuzubrowser.history.HistoryStore

/**
 * Lists the visited pages, newest first; a tap opens the page in the browser.
 */
class HistoryFragment : BaseHistoryFragment() {
    lateinit var faviconManager: FaviconManager
    lateinit var historyStore: HistoryStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // One list backs both the adapter rows and the click lookup, so a position maps straight
        // to its entry.
        val entries = historyStore.getAll()
        val format = DateFormat.getDateTimeInstance()
        return ListView(inflater.context).apply {
            // Each row has three lines: the title (or the URL when the title is null), the URL,
            // and the visit time in the default date-time format.
            adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1,
                entries.map { "${it.title ?: it.url}\n${it.url}\n${format.format(Date(it.time))}" })
            // CLEAR_TOP with SINGLE_TOP returns to an existing BrowserActivity in the task and
            // delivers the URL to it, rather than stacking a new one.
            setOnItemClickListener { _, _, position, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(entries[position].url), context, BrowserActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            }
        }
    }
}
