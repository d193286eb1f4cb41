/*
 * Shows history by placing a HistoryFragment in the content view, only on a fresh start so a
 * restored one is kept.
 */
package jp.syvozo.yuzubrowser.history.presenter

import android.os.Bundle

class BrowserHistoryActivity : BaseHistoryActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, HistoryFragment()).commit()
        }
    }
}
