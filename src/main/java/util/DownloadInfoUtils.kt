package util

import android.content.Context
import android.text.format.Formatter
import download.R
import jp.syvozo.yuzubrowser.download.core.DownloadInfo

object DownloadInfoUtils {
    /** "1.2 MB / 5.0 MB"; an unknown total shows as such. */
    fun getSizeText(info: DownloadInfo, context: Context): String =
        Formatter.formatFileSize(context, info.currentSize) + " / " +
            if (info.size < 0) context.getString(R.string.unknown_size) else Formatter.formatFileSize(context, info.size)

    /** The share done, as "40%"; empty while the total is unknown. */
    fun getPerDownloadSizeText(info: DownloadInfo, context: Context): String =
        if (info.size > 0) "${info.currentSize * 100 / info.size}%" else ""
}
