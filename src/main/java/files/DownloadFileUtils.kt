package files

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import jp.syvozo.yuzubrowser.download.core.DownloadInfo
import storage.StorageUtils

object DownloadFileUtils {
    /** The downloaded file in its folder, or null when it is not there. */
    fun getDocumentFile(info: DownloadInfo, context: Context): DocumentFile? =
        StorageUtils.toDocumentFile(info.root, context).findFile(info.name)
}
