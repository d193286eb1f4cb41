package jp.syvozo.yuzubrowser.search.presentation.settings

import android.os.Bundle

/**
 * The search engines: their list and the button that adds one.
 */
class SearchUrlListActivity : Hilt_SearchUrlListActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, SettingsFragment()).commit()
        }
    }
}
