/*
 * Opens the reader by adding a ReaderFragment for the URL in EXTRA_URL, only on a fresh start; the
 * extra must be present.
 */
package jp.syvozo.yuzubrowser.legacy.reader

import android.os.Bundle

class ReaderActivity : ReaderActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ReaderFragment.newInstance(intent.getStringExtra(EXTRA_URL)!!))
                .commit()
        }
    }

    companion object {
        const val EXTRA_URL = "url"
    }
}
