/*
 * Builds content uris under one authority for the list, for an article by id and for an article's
 * content by id, and maps an article uri to its content uri. The provider methods themselves
 * return null or 0.
 */
package jp.syvozo.yuzubrowser.provider

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Names the read-it-later list, its articles and their contents; the data comes later.
 */
class ReadItLaterProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    companion object {
        const val AUTHORITY = "jp.syvozo.yuzubrowser.provider.readitlater"
        private val BASE = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(AUTHORITY).build()

        fun buildListUri(): Uri = Uri.withAppendedPath(BASE, "list")

        fun buildArticleUri(id: Long): Uri = ContentUris.withAppendedId(Uri.withAppendedPath(BASE, "article"), id)

        fun buildArticleContentUri(id: Long): Uri = ContentUris.withAppendedId(Uri.withAppendedPath(BASE, "content"), id)

        /**
         * An article uri becomes the uri of its content; null for any other uri.
         */
        fun convertUri(uri: Uri): Uri? =
            if (uri.authority == AUTHORITY && uri.pathSegments.size == 2 && uri.pathSegments[0] == "article") {
                // The checks admit only <authority>/article/<id>: for .../article/5 the result is
                // .../content/5, with parseId reading the last segment as the number.
                buildArticleContentUri(ContentUris.parseId(uri))
            } else null
    }
}
