/*
 * Implements app.uri.FileUriProvider by forwarding each conversion, from a File, a path string or
 * an existing Uri, to the matching DownloadFileProvider builder and returning its nullable Uri
 * unchanged.
 */
package app.uri2

import android.net.Uri
import jp.syvozo.yuzubrowser.provider.DownloadFileProvider
import java.io.File

class FileUriProvider : app.uri.FileUriProvider {
    override fun fileToUri(file: File): Uri? {
        return DownloadFileProvider.buildFileUri(file)
    }

    override fun pathToUri(path: String): Uri? {
        return DownloadFileProvider.buildPathUri(path)
    }

    override fun uriToProviderUri(uri: Uri): Uri? {
        return DownloadFileProvider.convertUri(uri)
    }
}
