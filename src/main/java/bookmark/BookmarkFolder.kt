/*
 * Bookmark entry with no url whose list holds its child entries in order.
 */
package bookmark

class BookmarkFolder(title: String?, time: Long) : BookmarkEntity(title, null, time) {
    val list = ArrayList<BookmarkEntity>()
}
