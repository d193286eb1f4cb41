package jp.syvozo.yuzubrowser.history

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The pages the browser has finished loading, one row per URL; a page loaded again replaces its
 * row, so it counts as the newest.
 */
class HistoryStore(context: Context) : SQLiteOpenHelper(context, "history.db", null, 1) {
    class Entry(val url: String, val title: String?, val time: Long)

    override fun onCreate(db: SQLiteDatabase) =
        db.execSQL("CREATE TABLE history (url TEXT PRIMARY KEY, title TEXT, time INTEGER NOT NULL)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun add(url: String, title: String?) {
        val values = ContentValues().apply { put("url", url); put("title", title); put("time", System.currentTimeMillis()) }
        writableDatabase.insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun getAll(): List<Entry> = readableDatabase.query("history", null, null, null, null, null, "rowid DESC").use { c ->
        generateSequence { if (c.moveToNext()) Entry(c.getString(0), c.getString(1), c.getLong(2)) else null }.toList()
    }
}
