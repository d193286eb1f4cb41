package jp.syvozo.yuzubrowser.bookmark.overflow.view;

/**
 * Injected entry points in the application.
 */
public interface BookmarkOverflowFragmentInjector {
  /**
   * Called once per fragment instance from BookmarkOverflowFragmentBase.inject during attach.
   */
  void inject(BookmarkOverflowFragment bookmarkOverflowFragment);
}
