package jp.syvozo.yuzubrowser.download.core

import androidx.documentfile.provider.DocumentFile
import app.net.FileNameUtils

/**
 * What a page told of a download: its Content-Disposition, MIME type and size (-1 when unknown).
 */
class UrlFileInfo(val url: String, val contentDisposition: String?, val mimeType: String?, val fileSize: Long) {
    /** The Content-Disposition name, else one guessed from the url and type; unique in [root]. */
    fun resolveName(root: DocumentFile): String =
        contentDisposition?.let { FileNameUtils.parseDispositionFileName(it) }
            ?.let { app.storage.FileUtils.makeFileName(root, it, "") }
            ?: FileNameUtils.buildFileName(root, url, contentDisposition, mimeType, null)
}
