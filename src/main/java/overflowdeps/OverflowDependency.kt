package overflowdeps

import android.content.Context
import jp.syvozo.yuzubrowser.R

/** The entries of the bookmark item menu, in its order. */
class OverflowDependency(val items: List<String>) {
    class Factory {
        fun create(context: Context) = OverflowDependency(
            listOf(R.string.bookmark_edit, R.string.bookmark_open, R.string.bookmark_delete).map { context.getString(it) })
    }
}
