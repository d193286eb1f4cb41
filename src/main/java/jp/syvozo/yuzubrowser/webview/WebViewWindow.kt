/*
 * Holds one WebView and adds no state or behaviour of its own.
 */
package jp.syvozo.yuzubrowser.webview

import android.webkit.WebView

class WebViewWindow(val webView: WebView)
