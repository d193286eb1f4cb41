package jp.syvozo.yuzubrowser.bookmark.view;

/**
 * Injected entry points in the application.
 */
public interface BookmarkActivityInjector {
  /**
   * Called once per activity instance from BookmarkActivityBase.inject to fill its fields.
   */
  void inject(BookmarkActivity bookmarkActivity);
}
