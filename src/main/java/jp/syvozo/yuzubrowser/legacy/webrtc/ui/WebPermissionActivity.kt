/*
 * Shows the site-permission list as the screen's content, adding it only on a first start so a
 * restored fragment is kept.
 */
package jp.syvozo.yuzubrowser.legacy.webrtc.ui

import android.os.Bundle

class WebPermissionActivity : WebPermissionActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, WebPermissionFragment()).commit()
        }
    }
}
