/*
 * Hands a prompt dialog's text back to WebView.
 */
package jp.syvozo.yuzubrowser.browser

import android.webkit.JsPromptResult
import app.tabs.manager.WebTab

internal class JsPromptHandler(
    private val result: JsPromptResult,
    private val tab: WebTab
) : (String?, Boolean) -> Unit {

    override fun invoke(value: String?, closed: Boolean) {
        // A null value cancels the prompt, while any string, even an empty one, confirms it with
        // that text.
        if (value != null) {
            result.confirm(value)
        } else {
            result.cancel()
        }
        if (closed) {
            tab.resultCode = -1
        }
    }
}
