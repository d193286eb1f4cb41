/*
 * Wraps a WebViewWindow together with a mutable result code that starts at 0.
 */
package app.tabs.manager

import jp.syvozo.yuzubrowser.webview.WebViewWindow

class WebTab(val window: WebViewWindow) {
    var resultCode = 0
}
