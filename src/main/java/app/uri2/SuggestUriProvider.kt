/*
 * Implements app.uri.SuggestUriProvider with the fixed table name suggest_history and four Uri
 * properties whose getters call a SuggestProvider builder on every access instead of caching.
 */
package app.uri2

import android.net.Uri
import jp.syvozo.yuzubrowser.provider.SuggestProvider

class SuggestUriProvider : app.uri.SuggestUriProvider {
    override fun getTableName(): String {
        return "suggest_history"
    }

    override val suggestUri: Uri
        get() = SuggestProvider.buildSuggestUri()

    override val urlUri: Uri
        get() = SuggestProvider.buildUrlUri()

    override val historyUri: Uri
        get() = SuggestProvider.buildHistoryUri()

    override val shortcutUri: Uri
        get() = SuggestProvider.buildShortcutUri()
}
