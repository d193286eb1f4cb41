package bookmarkdeps

import bookmarkdata.BookmarkManager

/** What the bookmark screens share: the one BookmarkManager. */
class BookmarkDependency(val manager: BookmarkManager)
