package download

import android.content.Context
import jp.syvozo.yuzubrowser.download.service.DownloadService

/** What the download list asks of DownloadService for a row. */
object DownloadHelper {
    /** Goes on from where the download stopped, when its server takes ranges. */
    fun resumeDownload(context: Context, id: Long) {
        context.startService(DownloadService.intent(context, DownloadService.ACTION_RESUME, id))
    }

    /** Downloads the file again from its start. */
    fun retryDownload(context: Context, id: Long) {
        context.startService(DownloadService.intent(context, DownloadService.ACTION_RETRY, id))
    }
}
