/*
 * Turns a file path into a content uri under this provider's authority and opens the file again
 * from such a uri. buildFileUri and convertUri both go through buildPathUri, which puts the path
 * after a file segment; openFile strips that segment to get the path back. The other provider
 * methods return null or 0.
 */
package jp.syvozo.yuzubrowser.provider

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * Names downloaded files as content://<authority>/file/<absolute path> and serves them for reading.
 */
class DownloadFileProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(uri.path!!.removePrefix("/file")), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    companion object {
        const val AUTHORITY = "jp.syvozo.yuzubrowser.provider.download"

        /**
         * absolutePath gives a path starting with a slash, so file plus path forms one rooted
         * path.
         */
        fun buildFileUri(file: File): Uri = buildPathUri(file.absolutePath)

        fun buildPathUri(path: String): Uri =
            Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(AUTHORITY).path("file$path").build()

        /**
         * A file: uri becomes this provider's uri; any other uri is returned as it is.
         */
        fun convertUri(uri: Uri): Uri? =
            if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path?.let { buildPathUri(it) } else uri
    }
}
