/*
 * Injection entry point BaseDownloadService calls on its component for DownloadService.
 */
package jp.syvozo.yuzubrowser.download.service;

public interface DownloadServiceInjector {

  void inject(DownloadService downloadService);
}
