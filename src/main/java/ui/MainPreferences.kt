/*
 * Opens the private main preferences file on the first call and caches it, so later calls return
 * the same instance and ignore their context.
 */
package ui

import android.content.Context
import android.content.SharedPreferences

object MainPreferences {

    private const val MAIN_PREFERENCE: String = "main_preference"
    private var preferences: SharedPreferences? = null
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences {
        return preferences ?: context.getSharedPreferences(MAIN_PREFERENCE, Context.MODE_PRIVATE)
            .also { preferences = it }
    }
}
