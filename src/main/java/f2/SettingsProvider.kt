package f2

import android.content.Context
import android.content.SharedPreferences
import ui.MainPreferences

/**
 * Gives the settings screens the app's preferences.
 */
class SettingsProvider(context: Context) {
    val preferences: SharedPreferences = MainPreferences.getPreferences(context)
}
