package jp.syvozo.yuzubrowser.bookmark.overflow.view;

import overflowdeps.OverflowDependency;

/**
 * Expose fields to be used in injection.
 */
public final class BookmarkOverflowFragmentFields {
  /**
   * Writes the package-visible field directly; a null fragment throws NullPointerException.
   */
  public static void injectDependencyFactory(BookmarkOverflowFragment fragment, OverflowDependency.Factory dependencyFactory) {
    fragment.dependencyFactory = dependencyFactory;
  }
}
