/*
 * Stores the search URLs and the chosen index in SharedPreferences. The list is saved as a JSON
 * array of objects with title and url keys. Each get parses it again, and an absent key gives the
 * built-in one-entry default.
 */
package m7

import android.content.SharedPreferences
import jp.syvozo.yuzubrowser.search.model.provider.SearchUrl
import jp.syvozo.yuzubrowser.search.presentation.settings.SearchUrlItems
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps the search engines (a JSON list) and the selected one's index in the preferences.
 */
class PreferenceStore(private val preferences: SharedPreferences) : SearchUrlItems.Callback {
    override var searchUrls: List<SearchUrl>
        get() {
            // A missing key returns the default list without parsing, and the getter never writes
            // that default back.
            val array = JSONArray(preferences.getString(KEY_URLS, null) ?: return DEFAULT_URLS)
            return List(array.length()) {
                val item = array.getJSONObject(it)
                SearchUrl(item.getString("title"), item.getString("url"))
            }
        }
        set(value) {
            val array = JSONArray(value.map { JSONObject().put("title", it.title).put("url", it.url) })
            preferences.edit().putString(KEY_URLS, array.toString()).apply()
        }

    var selectedIndex: Int
        get() = preferences.getInt(KEY_INDEX, 0)
        set(value) = preferences.edit().putInt(KEY_INDEX, value).apply()

    companion object {
        private const val KEY_URLS = "search_urls"
        private const val KEY_INDEX = "search_url_index"
        private val DEFAULT_URLS = listOf(SearchUrl("Google", "https://www.google.com/search?q=%s"))
    }
}
