package settings

import android.content.Context
import ui.MainPreferences

/** Preference values kept in memory; init loads them from the main preferences and save writes one back. */
object PreferenceHolder {
    @JvmField
    val TAB_DIVIDERS = Pref("tab_dividers", 0)

    @JvmStatic
    fun init(context: Context) {
        val preferences = MainPreferences.getPreferences(context)
        TAB_DIVIDERS.set(preferences.getInt(TAB_DIVIDERS.key, TAB_DIVIDERS.get()))
    }

    class Pref<T>(val key: String, private var value: T) {
        fun get(): T = value
        fun set(value: T) {
            this.value = value
        }
    }
}
