package jp.syvozo.yuzubrowser.download.ui

import jp.syvozo.yuzubrowser.download.service.DownloadService

/** The download list's screen; the list itself comes with its own issue. */
class DownloadListActivity : BaseDownloadListActivity(), DownloadActivityListener {
    override fun pauseDownload(id: Long) {
        startService(DownloadService.intent(this, DownloadService.ACTION_PAUSE, id))
    }
}
