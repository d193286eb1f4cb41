/*
 * Wraps a new WebView built on the given context in a WebViewWindow.
 */
package jp.syvozo.yuzubrowser.webview

import android.content.Context
import android.webkit.WebView

class WebViewFactory {
    fun create(context: Context): WebViewWindow = WebViewWindow(WebView(context))
}
