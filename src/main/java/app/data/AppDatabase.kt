package app.data

import android.content.Context

/**
 * The app database, "speeddial1.db".
 */
object AppDatabase {
    /**
     * Called after the database file was replaced; nothing holds the file open yet.
     */
    fun reload(context: Context) {
    }
}
