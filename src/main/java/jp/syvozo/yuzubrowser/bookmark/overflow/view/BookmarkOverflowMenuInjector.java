package jp.syvozo.yuzubrowser.bookmark.overflow.view;

/**
 * Injected entry points in the application.
 */
public interface BookmarkOverflowMenuInjector {
  /**
   * Called once per activity instance from BookmarkOverflowMenuActivityBase.inject to fill its
   * fields.
   */
  void inject(BookmarkOverflowMenuActivity bookmarkOverflowMenuActivity);
}
