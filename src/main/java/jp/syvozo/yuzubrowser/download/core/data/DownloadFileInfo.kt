package jp.syvozo.yuzubrowser.download.core.data

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the downloads table. root is stored as its string form; id 0 gets a generated id on
 * insert.
 */
@Entity(tableName = "downloads")
data class DownloadFileInfo(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val url: String,
    val mimeType: String,
    val root: Uri,
    var name: String,
    val size: Long,
    @ColumnInfo(name = "resumable")
    val isResumable: Boolean,
    val startTime: Long,
    var state: Int,
    var currentSize: Long,
)
