/*
 * Static setters the injector uses to write BookmarkFragment's fields. Each one assigns its value
 * directly, with no checks.
 */
package jp.syvozo.yuzubrowser.bookmark.view;

import bookmarkdeps.BookmarkDependency;

import favicon.FaviconManager;

/**
 * Expose fields to be used in injection.
 */
public final class BookmarkFragmentFields {
  /**
   * Stores the given value as is, including null.
   */
  public static void injectFaviconManager(BookmarkFragment fragment, FaviconManager faviconManager) {
    fragment.faviconManager = faviconManager;
  }

  public static void injectBookmarkDependency(BookmarkFragment fragment, BookmarkDependency bookmarkDependency) {
    fragment.bookmarkDependency = bookmarkDependency;
  }
}
