package jp.syvozo.yuzubrowser.download.core

import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile

object FileUtils {
    /** The MIME type of [name]'s extension; "application/octet-stream" when unknown. */
    fun getMimeType(name: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
            ?: "application/octet-stream"

    /** [name], numbered ("a-1.zip", "a-2.zip", ...) while [root] holds it, or it with [suffix]. */
    fun createUniqueName(root: DocumentFile, name: String, suffix: String): String {
        val dot = name.lastIndexOf('.')
        val base = if (dot > 0) name.substring(0, dot) else name
        val ext = if (dot > 0) name.substring(dot) else ""
        var unique = name
        var i = 1
        while (root.findFile(unique) != null || root.findFile(unique + suffix) != null) unique = "$base-${i++}$ext"
        return unique
    }
}
