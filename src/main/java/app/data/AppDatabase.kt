package app.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app database, "speeddial1.db", holding the speed-dial table (_id, title, url).
 */
object AppDatabase {
    private var helper: Helper? = null

    @JvmStatic
    fun get(context: Context): SQLiteDatabase =
        (helper ?: Helper(context.applicationContext).also { helper = it }).writableDatabase

    /**
     * Called after the database file was replaced: closes the open connection so the next [get] reopens the file.
     */
    fun reload(context: Context) {
        helper?.close()
        helper = Helper(context.applicationContext)
    }

    private class Helper(context: Context) : SQLiteOpenHelper(context, "speeddial1.db", null, 1) {
        init {
            // No write-ahead log: every change is in the one file that DatabaseArchive copies.
            setWriteAheadLoggingEnabled(false)
        }

        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE speeddial (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, url TEXT NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
}
