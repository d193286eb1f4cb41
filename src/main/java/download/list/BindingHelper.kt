/*
 * Formats a download's start time, in milliseconds since the epoch, in the default locale's
 * date-time style.
 */
package download.list

import jp.syvozo.yuzubrowser.download.core.DownloadInfo
import java.text.DateFormat
import java.util.Date

/** Texts the row binding shows. */
class BindingHelper {
    fun getTimeText(info: DownloadInfo): String = DateFormat.getDateTimeInstance().format(Date(info.startTime))
}
