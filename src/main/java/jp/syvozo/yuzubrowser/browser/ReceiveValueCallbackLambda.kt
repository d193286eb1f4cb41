/*
 * Calling the lambda passes whatever provider.fetch(3000) returns, null included, to the wrapped
 * ValueCallback.
 */
package jp.syvozo.yuzubrowser.browser

import android.webkit.ValueCallback
import provider.ResultProvider

internal class ReceiveValueCallbackLambda(
    private val callback: ValueCallback<Array<String>?>,
    private val provider: ResultProvider
) : (() -> Unit) {
    override fun invoke() {
        callback.onReceiveValue(provider.fetch(3000))
    }
}
