package jp.syvozo.yuzubrowser.download.core

/**
 * A file to download: its url, what the page sent with it, and what the page already knows of the
 * file (null when the url must be probed).
 */
class DownloadRequest(val url: String, val requestInfo: RequestFileInfo, val fileInfo: UrlFileInfo?) {
    val referrer: String?
        get() = requestInfo.referrer
}
