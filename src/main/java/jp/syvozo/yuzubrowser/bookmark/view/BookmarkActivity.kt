package jp.syvozo.yuzubrowser.bookmark.view

import android.os.Bundle
import jp.syvozo.yuzubrowser.R

/** Hosts the bookmark list: a short back goes up a folder or closes, a long back closes. */
class BookmarkActivity : BookmarkActivityBase() {
    private val fragment get() = supportFragmentManager.findFragmentById(android.R.id.content) as BookmarkFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.bookmarks)
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, BookmarkFragment()).commitNow()
    }

    override fun handleBackPress() {
        if (!fragment.onBack()) finish()
    }

    override fun onLongPress() = finish()
}
