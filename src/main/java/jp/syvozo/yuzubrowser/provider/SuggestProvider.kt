package jp.syvozo.yuzubrowser.provider

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Names the suggestion, url, history and shortcut lists; the data comes later.
 */
class SuggestProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    companion object {
        const val AUTHORITY = "jp.syvozo.yuzubrowser.provider.suggest"

        private fun build(path: String): Uri =
            Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(AUTHORITY).appendPath(path).build()

        fun buildSuggestUri(): Uri = build("suggest")

        fun buildUrlUri(): Uri = build("url")

        fun buildHistoryUri(): Uri = build("history")

        fun buildShortcutUri(): Uri = build("shortcut")
    }
}
