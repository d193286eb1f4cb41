package jp.syvozo.yuzubrowser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import jp.syvozo.yuzubrowser.browser.BrowserActivity

/**
 * Takes text shared by another app and opens the first URL in it (or else the text itself) in the browser.
 * The share settings page enables or disables this component.
 */
class ShareActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(Intent.EXTRA_TEXT)?.let { text ->
            val matcher = Patterns.WEB_URL.matcher(text)
            val url = if (matcher.find()) matcher.group() else text
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url), this, BrowserActivity::class.java))
        }
        finish()
    }
}
