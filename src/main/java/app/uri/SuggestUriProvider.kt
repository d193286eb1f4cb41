/*
 * Exposes a table name and the suggest, URL, history and shortcut URIs.
 */
package app.uri

import android.net.Uri

interface SuggestUriProvider {
    fun getTableName(): String

    val suggestUri: Uri

    val urlUri: Uri

    val historyUri: Uri

    val shortcutUri: Uri
}
