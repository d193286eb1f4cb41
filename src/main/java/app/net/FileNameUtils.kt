package app.net

import android.webkit.URLUtil
import androidx.documentfile.provider.DocumentFile
import app.storage.FileUtils
import java.net.URLDecoder

object FileNameUtils {
    private val encodedName = Regex("filename\\*\\s*=\\s*([^']*)'[^']*'([^;\\s]+)", RegexOption.IGNORE_CASE)
    private val plainName = Regex("filename\\s*=\\s*(?:\"([^\"]*)\"|([^;\\s]+))", RegexOption.IGNORE_CASE)

    /**
     * The file name of a Content-Disposition value: filename* (RFC 5987) first, then filename;
     * its last path segment, null when it names none.
     */
    fun parseDispositionFileName(disposition: String): String? {
        encodedName.find(disposition)?.let {
            return URLDecoder.decode(it.groupValues[2], it.groupValues[1].ifEmpty { "UTF-8" }).substringAfterLast('/')
        }
        val match = plainName.find(disposition) ?: return null
        return match.groupValues[1].ifEmpty { match.groupValues[2] }.substringAfterLast('/').ifEmpty { null }
    }

    /**
     * A name guessed from the url, disposition and mime type, with [fileExtension] when given,
     * made unique in [root].
     */
    fun buildFileName(root: DocumentFile, url: String, contentDisposition: String?, mimeType: String?, fileExtension: String?): String {
        var name = URLUtil.guessFileName(url, contentDisposition, mimeType)
        if (!fileExtension.isNullOrEmpty()) name = name.substringBeforeLast('.') + "." + fileExtension
        return FileUtils.makeFileName(root, name, "")
    }
}
