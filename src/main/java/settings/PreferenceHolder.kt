/*
 * Holds six preference values in memory, each a Pref with a key and a default. init overwrites
 * each value with the stored one and falls back to the value currently held, so calling it again
 * keeps the in-memory value when the key is absent. save writes one Pref's current value through
 * an asynchronous apply.
 */
package settings

import android.content.Context
import ui.MainPreferences

/** Preference values kept in memory; init loads them from the main preferences and save writes one back. */
object PreferenceHolder {
    @JvmField
    val finishFlags = Pref("finish_alert_default", 0)

    @JvmField
    val tabCheckPreference = Pref("tab_check", false)

    @JvmField
    val TAB_DIVIDERS = Pref("tab_dividers", 0)

    @JvmField
    val saveBookmarkFolder = Pref("save_bookmark_folder", false)

    @JvmField
    val saveBookmarkFolderId = Pref("save_bookmark_folder_id", 0L)

    @JvmField
    val blankPageUrl = Pref("blank_page_url", "about:blank")

    @JvmStatic
    fun init(context: Context) {
        val preferences = MainPreferences.getPreferences(context)
        finishFlags.set(preferences.getInt(finishFlags.key, finishFlags.get()))
        tabCheckPreference.set(preferences.getBoolean(tabCheckPreference.key, tabCheckPreference.get()))
        TAB_DIVIDERS.set(preferences.getInt(TAB_DIVIDERS.key, TAB_DIVIDERS.get()))
        saveBookmarkFolder.set(preferences.getBoolean(saveBookmarkFolder.key, saveBookmarkFolder.get()))
        saveBookmarkFolderId.set(preferences.getLong(saveBookmarkFolderId.key, saveBookmarkFolderId.get()))
        // The fallback is non-null, so a missing key returns it and the !! does not throw.
        blankPageUrl.set(preferences.getString(blankPageUrl.key, blankPageUrl.get())!!)
    }

    @JvmStatic
    fun save(context: Context, pref: Pref<*>) {
        val editor = MainPreferences.getPreferences(context).edit()
        // The put method is chosen by the runtime type of the stored value, Int or Boolean.
        when (val value = pref.get()) {
            is Int -> editor.putInt(pref.key, value)
            is Boolean -> editor.putBoolean(pref.key, value)
        }
        editor.apply()
    }

    class Pref<T>(val key: String, private var value: T) {
        fun get(): T = value
        fun set(value: T) {
            this.value = value
        }
    }
}
