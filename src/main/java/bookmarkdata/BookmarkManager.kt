/*
 * Keeps the bookmark tree under an untitled root folder, loads it recursively from bookmarks.json
 * in the app's files directory when constructed, and writes the whole tree back on save. Ids come
 * from one counter that loading raises to the largest stored id, so add hands out ids above every
 * id read from disk. get searches the tree depth first.
 */
package bookmarkdata

import android.content.Context
import bookmark.BookmarkEntity
import bookmark.BookmarkFolder
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException

/** The bookmark tree, kept in a JSON file: read when created, written by save. */
class BookmarkManager(context: Context) {
    private val file = File(context.filesDir, "bookmarks.json")
    /**
     * The root itself is never written, only its children, so its null title and time 0 are
     * rebuilt on each start.
     */
    val root = BookmarkFolder(null, 0)
    private var lastId = 0L

    init {
        // Malformed text, or an entry without time or id, throws JSONException here and fails
        // construction.
        if (file.exists()) read(JSONArray(file.readText()), root)
    }

    fun add(folder: BookmarkFolder, item: BookmarkEntity) {
        // Pre-increment: on an empty or missing file the first id is 1; after reading ids 3 and 7
        // the next is 8.
        item.id = ++lastId
        folder.list.add(item)
    }

    fun get(id: Long): BookmarkEntity? = find(root, id)

    fun save(): Boolean = try {
        file.writeText(write(root).toString())
        true
    } catch (e: IOException) {
        false
    }

    private fun find(folder: BookmarkFolder, id: Long): BookmarkEntity? {
        for (item in folder.list) {
            if (item.id == id) return item
            // Descends into each subfolder before moving to the next sibling, so a match deep in
            // an earlier folder wins.
            if (item is BookmarkFolder) find(item, id)?.let { return it }
        }
        return null
    }

    private fun read(array: JSONArray, folder: BookmarkFolder) {
        for (i in 0 until array.length()) {
            val o = array.getJSONObject(i)
            val title = o.optString("title", null)
            val time = o.getLong("time")
            // Any object with a list key becomes a folder, filled recursively; otherwise it is a
            // bookmark with a url.
            val item = if (o.has("list")) BookmarkFolder(title, time).also { read(o.getJSONArray("list"), it) }
            else BookmarkEntity(title, o.optString("url", null), time)
            item.id = o.getLong("id")
            lastId = maxOf(lastId, item.id)
            folder.list.add(item)
        }
    }

    private fun write(folder: BookmarkFolder): JSONArray = JSONArray().apply {
        folder.list.forEach {
            // JSONObject.put with a null value leaves the key out, which optString then reads back
            // as null.
            put(JSONObject().put("id", it.id).put("title", it.title).put("url", it.url).put("time", it.time)
                .apply { if (it is BookmarkFolder) put("list", write(it)) })
        }
    }
}
