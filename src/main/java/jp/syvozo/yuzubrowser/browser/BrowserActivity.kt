package jp.syvozo.yuzubrowser.browser

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.permissions.PermissionDao
import binding.BrowserActivityBindingImpl
import browserdeps.BrowserDependency
import browserservices.BrowserService
import jp.syvozo.yuzubrowser.download.core.DownloadDao
import favicon.FaviconManager
import jp.syvozo.yuzubrowser.adblock.repository.abp.AbpDatabase
import jp.syvozo.yuzubrowser.webview.WebViewFactory

class BrowserActivity : BrowserActivityBase() {
    lateinit var browserDependency: BrowserDependency
    lateinit var webViewFactory: WebViewFactory
    lateinit var abpDatabase: AbpDatabase
    lateinit var faviconManager: FaviconManager
    lateinit var browserService: BrowserService
    lateinit var downloadDao: DownloadDao
    lateinit var permissionDao: PermissionDao

    private lateinit var binding: BrowserActivityBindingImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, BrowserResourceIds.LAYOUT_BROWSER_ACTIVITY)
    }
}
