/*
 * Injection entry point BaseDownloadListActivity calls on its component for DownloadListActivity.
 */
package jp.syvozo.yuzubrowser.download.ui;

public interface DownloadListActivityInjector {

  void inject(DownloadListActivity activity);
}
