/*
 * Posts and updates one notification per download, keyed by its id, on a low-importance channel
 * that is created at construction on Android O and later. Each call builds a fresh notification
 * from the info's state, so posting again with the same id replaces the earlier one.
 */
package notifier

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import jp.syvozo.yuzubrowser.download.R
import jp.syvozo.yuzubrowser.download.core.DownloadInfo

/**
 * One notification per download: its progress while running, then how it ended.
 */
class Notifier(private val context: Context) {
    private val manager = context.getSystemService(NotificationManager::class.java)

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, context.getString(R.string.download_channel), NotificationManager.IMPORTANCE_LOW))
        }
    }

    fun notify(info: DownloadInfo) {
        // Only the running state (0) is ongoing, so notifications in other states can be swiped
        // away.
        val builder = NotificationCompat.Builder(context, CHANNEL)
            .setContentTitle(info.name)
            .setOngoing(info.state == 0)
        when (info.state) {
            // Progress is a percentage: 30 of 120 bytes gives 30*100/120 = 25. A size of zero or
            // below shows an indeterminate bar.
            0 -> builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setProgress(100, if (info.size > 0) (info.currentSize * 100 / info.size).toInt() else 0, info.size <= 0)
            1 -> builder.setSmallIcon(android.R.drawable.stat_sys_download_done).setContentText(context.getString(R.string.download_done))
            4 -> builder.setSmallIcon(android.R.drawable.stat_sys_download_done).setContentText(context.getString(R.string.download_paused))
            else -> builder.setSmallIcon(android.R.drawable.stat_notify_error).setContentText(context.getString(R.string.download_failed))
        }
        manager.notify(info.id.toInt(), builder.build())
    }

    private companion object {
        const val CHANNEL = "downloads"
    }
}
