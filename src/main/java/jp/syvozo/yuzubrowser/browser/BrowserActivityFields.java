/*
 * Static setters that let the injector fill BrowserActivity's fields from outside the class. Each
 * setter assigns exactly one field directly, with no null check or validation, so any value
 * supplied is stored as given. The fields therefore have to be visible to this class.
 */
package jp.syvozo.yuzubrowser.browser;

import browserdeps.BrowserDependency;

import browserservices.BrowserService;

import jp.syvozo.yuzubrowser.download.core.DownloadDao;

import favicon.FaviconManager;

import jp.syvozo.yuzubrowser.adblock.repository.abp.AbpDatabase;
import jp.syvozo.yuzubrowser.webview.WebViewFactory;

import app.permissions.PermissionDao;

/**
 * Expose fields to be used in injection.
 */
public final class BrowserActivityFields {
  /**
   * The setters touch separate fields, so the order they run in does not affect the result.
   */
  public static void injectBrowserDependency(BrowserActivity browserActivity, BrowserDependency browserDependency) {
    browserActivity.browserDependency = browserDependency;
  }

  public static void injectWebViewFactory(BrowserActivity browserActivity, WebViewFactory webViewFactory) {
    browserActivity.webViewFactory = webViewFactory;
  }

  public static void injectAbpDatabase(BrowserActivity browserActivity, AbpDatabase abpDatabase) {
    browserActivity.abpDatabase = abpDatabase;
  }

  public static void injectFaviconManager(BrowserActivity browserActivity, FaviconManager faviconManager) {
    browserActivity.faviconManager = faviconManager;
  }

  public static void injectBrowserService(BrowserActivity browserActivity, BrowserService browserService) {
    browserActivity.browserService = browserService;
  }

  /**
   * A later call replaces any earlier value; nothing stops reassignment.
   */
  public static void injectDownloadDao(BrowserActivity browserActivity, DownloadDao downloadDao) {
    browserActivity.downloadDao = downloadDao;
  }

  public static void injectPermissionDao(BrowserActivity browserActivity, PermissionDao permissionDao) {
    browserActivity.permissionDao = permissionDao;
  }
}
