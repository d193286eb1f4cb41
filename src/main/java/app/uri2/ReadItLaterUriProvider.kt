/*
 * Implements app.uri.ReadItLaterUriProvider by delegating to ReadItLaterProvider; listUri is a
 * getter, so a new list Uri is built on every read, while the article URIs are built from the
 * given id.
 */
package app.uri2

import android.net.Uri
import jp.syvozo.yuzubrowser.provider.ReadItLaterProvider

class ReadItLaterUriProvider : app.uri.ReadItLaterUriProvider {
    override val listUri: Uri
        get() = ReadItLaterProvider.buildListUri()

    override fun getArticleUri(id: Long): Uri? {
        return ReadItLaterProvider.buildArticleUri(id)
    }

    override fun getArticleContentUri(id: Long): Uri? {
        return ReadItLaterProvider.buildArticleContentUri(id)
    }

    override fun resolveUri(uri: Uri): Uri? {
        return ReadItLaterProvider.convertUri(uri)
    }
}
