/*
 * Lets a download list ask its host activity to pause a row.
 */
package jp.syvozo.yuzubrowser.download.ui

interface DownloadActivityListener {
    fun pauseDownload(id: Long)
}
