/*
 * Hosts the download list fragment and turns its pause requests into pause intents for
 * DownloadService.
 */
package jp.syvozo.yuzubrowser.download.ui

import android.os.Bundle
import android.view.WindowManager
import download.list.DownloadListFragment
import jp.syvozo.yuzubrowser.download.service.DownloadService

/** The download list's screen; the save popup may ask for it full screen and in an orientation. */
class DownloadListActivity : BaseDownloadListActivity(), DownloadActivityListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the orientation extra is absent, the current requested orientation is kept.
        requestedOrientation = intent.getIntExtra("jp.syvozo.yuzubrowser.extra.orientation", requestedOrientation)
        if (intent.getBooleanExtra("jp.syvozo.yuzubrowser.extra.fullscreen", false)) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(android.R.id.content, DownloadListFragment()).commit()
    }

    override fun pauseDownload(id: Long) {
        startService(DownloadService.intent(this, DownloadService.ACTION_PAUSE, id))
    }
}
