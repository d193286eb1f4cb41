package bookmark

/** A bookmark; the id is given by BookmarkManager.add. */
open class BookmarkEntity(var title: String?, var url: String?, val time: Long) {
    var id = 0L
}
