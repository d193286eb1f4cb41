/*
 * Builds a settings screen in code with a single entry: titled search engines, it shows the
 * selected engine's title as its summary and opens the engine list when tapped.
 */
package jp.syvozo.yuzubrowser.search.presentation.settings

import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import f2.SettingsProvider
import favicon.FaviconManager
import jp.syvozo.yuzubrowser.R
import m7.PreferenceStore

class SearchUrlPreference {
    /**
     * The search settings page for the settings root: one entry, showing the selected engine,
     * that opens the engine list.
     */
    class SearchUrlFragment : Hilt_SearchUrlPreference() {
        lateinit var eventBus: FaviconManager
        lateinit var preferenceStore: PreferenceStore
        lateinit var settingsProvider: SettingsProvider

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val context = requireContext()
            preferenceScreen = preferenceManager.createPreferenceScreen(context).apply {
                addPreference(Preference(context).apply {
                    setTitle(R.string.search_engines)
                    // getOrNull leaves the summary empty when the stored index is outside the
                    // list, for example index 0 with no engines.
                    summary = preferenceStore.searchUrls.getOrNull(preferenceStore.selectedIndex)?.title
                    intent = Intent(context, SearchUrlListActivity::class.java)
                })
            }
        }
    }
}
