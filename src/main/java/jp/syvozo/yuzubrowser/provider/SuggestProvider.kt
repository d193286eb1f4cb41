/*
 * Keeps past search queries in one SQLite table behind the provider calls: query and delete pass
 * selection, arguments and sort straight to the table, and insert adds a row and returns the given
 * uri with the new row id appended. The uri path is never read, so each of the four built uris
 * reaches the same table. update changes nothing.
 */
package jp.syvozo.yuzubrowser.provider

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri

/**
 * Names the suggestion, url, history and shortcut lists; all of them read the search history in
 * the suggest_history table. A query entered again replaces its row, so it counts as the newest.
 */
class SuggestProvider : ContentProvider() {
    /**
     * Created in onCreate; the database file is opened on the first readableDatabase or
     * writableDatabase call.
     */
    private lateinit var helper: SQLiteOpenHelper

    override fun onCreate(): Boolean {
        // _id is an INTEGER PRIMARY KEY, so a new row gets an id above the current largest;
        // sorting by _id DESC then lists the newest query first.
        helper = object : SQLiteOpenHelper(context, "suggest.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) =
                db.execSQL("CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY, $COLUMN_QUERY TEXT NOT NULL UNIQUE)")

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? =
        helper.readableDatabase.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder)

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? =
        ContentUris.withAppendedId(uri, helper.writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE))

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        helper.writableDatabase.delete(TABLE, selection, selectionArgs)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    companion object {
        const val AUTHORITY = "jp.syvozo.yuzubrowser.provider.suggest"
        const val TABLE = "suggest_history"
        const val COLUMN_QUERY = "query"

        private fun build(path: String): Uri =
            Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(AUTHORITY).appendPath(path).build()

        fun buildSuggestUri(): Uri = build("suggest")

        fun buildUrlUri(): Uri = build("url")

        fun buildHistoryUri(): Uri = build("history")

        fun buildShortcutUri(): Uri = build("shortcut")
    }
}
