/*
 * Gives the read-it-later list URI and per-article URIs looked up by id.
 */
package app.uri

import android.net.Uri

interface ReadItLaterUriProvider {
    val listUri: Uri

    fun getArticleUri(id: Long): Uri?

    fun getArticleContentUri(id: Long): Uri?

    fun resolveUri(uri: Uri): Uri?
}
