/*
 * Static setters that write DownloadService's notifier and downloadDao fields directly, so those
 * fields must stay visible within this package.
 */
package jp.syvozo.yuzubrowser.download.service;

import notifier.Notifier;

import jp.syvozo.yuzubrowser.download.core.DownloadDao;

public final class DownloadServiceFieldSetters {

  public static void setNotifier(DownloadService instance, Notifier value) {
    instance.notifier = value;
  }

  public static void setDownloadDao(DownloadService instance, DownloadDao value) {
    instance.downloadDao = value;
  }
}
