/*
 * Turns a confirmed download into a stored row and a running DownloadService. It fills in the
 * row's folder, type, size and resume flag, inserts it on the IO dispatcher, then starts the
 * service on the main thread with the new row id.
 */
package jp.syvozo.yuzubrowser.download.core

import android.content.Context
import android.net.Uri
import jp.syvozo.yuzubrowser.download.repository.DownloadsDatabase
import jp.syvozo.yuzubrowser.download.service.DownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DownloadStarter {
    /** Adds the download's row in [root], then has DownloadService download it. */
    fun start(context: Context, root: Uri, info: DownloadInfo, pending: PendingFile?) {
        val app = context.applicationContext
        // Without a probed file, the type comes from the name's extension, size is -1 and resume
        // is off.
        val row = info.copy(root = root, mimeType = pending?.mimeType ?: FileUtils.getMimeType(info.name),
            size = pending?.size ?: -1, isResumable = pending?.isResumable ?: false)
        ui {
            val id = withContext(Dispatchers.IO) { DownloadsDatabase.getInstance(app).downloadDao.insert(row) }
            // referrer is read from info because copy only copies constructor properties, so row
            // has none.
            app.startService(DownloadService.intent(app, DownloadService.ACTION_START, id)
                .putExtra(DownloadService.EXTRA_REFERRER, info.referrer))
        }
    }
}
