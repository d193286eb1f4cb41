package jp.syvozo.yuzubrowser.bookmark.view;

/**
 * Injected entry points in the application.
 */
public interface BookmarkFragmentInjector {
  /**
   * Called once per fragment instance from BookmarkFragmentBase.inject during attach.
   */
  void inject(BookmarkFragment bookmarkFragment);
}
