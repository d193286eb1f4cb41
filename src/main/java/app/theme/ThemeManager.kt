package app.theme

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import ui.MainPreferences

/** Holds the light/dark choice in the main preferences. */
class ThemeManager private constructor(context: Context) {
    private val preferences = MainPreferences.getPreferences(context)

    var darkMode: Boolean
        get() = preferences.getBoolean("dark_mode", false)
        set(value) = preferences.edit().putBoolean("dark_mode", value).apply()

    companion object {
        private var instance: ThemeManager? = null

        /** Null until init has run. */
        @JvmStatic
        fun getInstance(): ThemeManager? = instance

        /** Loads the choice and applies it to the app's DayNight theme. */
        @JvmStatic
        fun init(context: Context) {
            instance = ThemeManager(context.applicationContext).also {
                AppCompatDelegate.setDefaultNightMode(
                    if (it.darkMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }
}
