package jp.syvozo.yuzubrowser.download.core

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import app.net.acceptsRanges
import app.net.addDefaultUserAgent
import app.net.addReferer
import app.net.getContentLength
import app.net.mimeType
import app.net.resolveFileName
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A file about to be downloaded: its name, MIME type, size (-1 when unknown) and whether the
 * server takes ranges.
 */
class PendingFile(val name: String, val mimeType: String, val size: Long, val isResumable: Boolean) {
    companion object {
        /** Asks the server for [url] (the body is not read) and names the file from its answer. */
        fun create(context: Context, client: OkHttpClient, root: DocumentFile, url: String, referrer: String?): PendingFile {
            val request = Request.Builder().url(url).addDefaultUserAgent(context, null).addReferer(referrer).build()
            client.newCall(request).execute().use {
                return PendingFile(it.resolveFileName(root, url, it.mimeType, null), it.mimeType, it.getContentLength(), it.acceptsRanges())
            }
        }
    }
}
