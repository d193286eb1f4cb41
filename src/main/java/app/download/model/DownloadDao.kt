/*
 * Room data-access interface for the download table. Every call is a suspend function that reads
 * all rows, inserts or replaces one row, or deletes one or several items.
 */
package app.download.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DownloadDao {

    @Query("SELECT * FROM download")
    suspend fun getAll(): List<DownloadItem>

    @Delete
    suspend fun delete(item: DownloadItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: DownloadItem): Long

    /**
     * Update is an insert with REPLACE, so an item whose id has no row yet gets added instead of
     * being skipped.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(item: DownloadItem)

    @Delete
    suspend fun deleteAll(items: List<DownloadItem>)
}
