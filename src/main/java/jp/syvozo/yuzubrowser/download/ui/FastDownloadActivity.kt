package jp.syvozo.yuzubrowser.download.ui

import android.content.Intent
import android.os.Bundle
import jp.syvozo.yuzubrowser.download.dialog.DownloadDialog
import notifier.Notifier
import razerdp.basepopup.BasePopupWindow

/** Saves a url handed to the app (as data or shared text) through the save popup. */
class FastDownloadActivity : BaseFastDownloadActivity() {
    lateinit var notifier: Notifier

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.dataString ?: intent.getStringExtra(Intent.EXTRA_TEXT) ?: return finish()
        DownloadDialog(this).initWithUrl(url, null, null, null, this)
            .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() = finish()
            })
            .showPopupWindow()
    }
}
