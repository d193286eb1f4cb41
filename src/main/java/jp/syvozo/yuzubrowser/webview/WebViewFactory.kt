package jp.syvozo.yuzubrowser.webview

class WebViewFactory
