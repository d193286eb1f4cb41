/*
 * Room migration of the permissions table from schema version 1 to 2. It builds a replacement
 * table keyed by host, copies rows while mapping mic to microphone and media_id to mediaId, drops
 * the old table and renames the new one.
 */
package app.permissions.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class PermissionsMigration : Migration(1, 2) {
    companion object {
        private const val TABLE_NAME = "permissions"
    }
    /**
     * The copy uses insert or ignore, so when a host appears more than once only the first copied
     * row is kept.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create new table
        database.execSQL("CREATE TABLE IF NOT EXISTS " +
                "`new_$TABLE_NAME` (`host` TEXT NOT NULL, `camera` INTEGER NOT NULL, " +
                "`microphone` INTEGER NOT NULL, `midi` INTEGER NOT NULL, " +
                "`mediaId` INTEGER NOT NULL, PRIMARY KEY(`host`))")

        // Copy the data
        database.execSQL("insert or ignore into new_$TABLE_NAME (`host`,`camera`,`microphone`,`midi`,`mediaId`)\nselect `host`, `camera`, `mic`, `midi`, `media_id` from $TABLE_NAME")

        // Remove the old table
        database.execSQL("drop table $TABLE_NAME")

        // Change the table name to the correct one
        database.execSQL("alter table new_$TABLE_NAME rename to $TABLE_NAME")
    }
}
