/*
 * Turns the (ok, closed) answer of a confirm dialog into a confirm or cancel on the pending
 * JsResult.
 */
package jp.syvozo.yuzubrowser.browser

import android.webkit.JsResult
import app.tabs.manager.WebTab

internal class JsConfirmHandler(
    private val result: JsResult,
    private val tab: WebTab
) : (Boolean, Boolean) -> Unit {

    override fun invoke(ok: Boolean, closed: Boolean) {
        if (ok) {
            result.confirm()
        } else {
            result.cancel()
        }
        // This is checked apart from ok, so a closed dialog marks the tab whichever button was
        // chosen.
        if (closed) {
            tab.resultCode = -1
        }
    }
}
