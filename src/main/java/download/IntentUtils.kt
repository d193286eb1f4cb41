package download

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.syvozo.yuzubrowser.provider.DownloadFileProvider

object IntentUtils {
    /** Views a downloaded file in another app, which may read it through DownloadFileProvider. */
    fun openFileIntent(context: Context, uri: Uri, mimeType: String, name: String): Intent =
        Intent(Intent.ACTION_VIEW).setDataAndType(DownloadFileProvider.convertUri(uri), mimeType)
            .putExtra(Intent.EXTRA_TITLE, name).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
