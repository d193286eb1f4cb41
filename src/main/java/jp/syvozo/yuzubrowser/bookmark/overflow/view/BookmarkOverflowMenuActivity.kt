/*
 * Activity that titles itself as the bookmark item menu and fills its content with
 * BookmarkOverflowFragment.
 */
package jp.syvozo.yuzubrowser.bookmark.overflow.view

import android.os.Bundle
import jp.syvozo.yuzubrowser.R

class BookmarkOverflowMenuActivity : BookmarkOverflowMenuActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.bookmark_overflow_menu)
        // On recreation the restored fragment is already in place, so another one is added only on
        // the first creation.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, BookmarkOverflowFragment()).commit()
    }
}
