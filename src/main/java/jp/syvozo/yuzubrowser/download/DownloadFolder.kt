package jp.syvozo.yuzubrowser.download

import android.content.Context
import android.os.Environment
import androidx.documentfile.provider.DocumentFile

/** The app's own Download folder, which needs no storage permission. */
fun Context.getDefaultFolder(): DocumentFile =
    DocumentFile.fromFile(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: filesDir)
