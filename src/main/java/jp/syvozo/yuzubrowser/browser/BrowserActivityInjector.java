package jp.syvozo.yuzubrowser.browser;

/**
 * Injected entry points in the application.
 */
public interface BrowserActivityInjector {
  /**
   * Called once per activity instance from BrowserActivityBase.inject to fill its fields.
   */
  void inject(BrowserActivity browserActivity);
}
