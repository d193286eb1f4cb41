/*
 * Converts files, paths and URIs into URIs, each possibly null.
 */
package app.uri

import android.net.Uri
import java.io.File

interface FileUriProvider {
    fun fileToUri(file: File): Uri?

    fun pathToUri(path: String): Uri?

    fun uriToProviderUri(uri: Uri): Uri?
}
