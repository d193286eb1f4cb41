/*
 * Keeps the user agents as a JSON array under list and the chosen string under ua, in a private
 * preferences file named user_agent. Writes use apply, so they are saved asynchronously.
 */
package f2

import android.content.Context
import jp.syvozo.yuzubrowser.legacy.useragent.UserAgent
import org.json.JSONArray
import org.json.JSONObject

/**
 * The user's user-agent list and the chosen user-agent string ("" leaves the WebView's default).
 */
class UserAgentSetting(context: Context) {
    private val preferences = context.getSharedPreferences("user_agent", Context.MODE_PRIVATE)

    /**
     * An empty store yields an empty list; an entry lacking name or ua throws JSONException.
     */
    fun load(): ArrayList<UserAgent> = JSONArray(preferences.getString("list", "[]")).let { array ->
        (0 until array.length()).mapTo(ArrayList()) { array.getJSONObject(it).run { UserAgent(getString("name"), getString("ua")) } }
    }

    fun save(list: List<UserAgent>) = preferences.edit()
        .putString("list", JSONArray(list.map { JSONObject().put("name", it.name).put("ua", it.userAgent) }).toString()).apply()

    var userAgent: String
        get() = preferences.getString("ua", "")!!
        set(value) = preferences.edit().putString("ua", value).apply()
}
