/*
 * Writes FastDownloadActivity's notifier field directly, so it must stay package-visible.
 */
package jp.syvozo.yuzubrowser.download.ui;

import notifier.Notifier;

public final class FastDownloadActivityFieldSetters {

  public static void setNotifier(FastDownloadActivity instance, Notifier value) {
    instance.notifier = value;
  }
}
