package jp.syvozo.yuzubrowser.download.core

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One row of the downloads table. root is stored as its string form; id 0 gets a generated id on
 * insert.
 */
@Entity(tableName = "downloads")
data class DownloadInfo(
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
) {
    /** Sent as Referer when the download starts; not stored. */
    @Ignore
    var referrer: String? = null

    /** Set to have the list open a finished APK's installer once; not stored. */
    @Ignore
    var autoInstall: Boolean = false

    /** A download of [url] not yet added: type, folder and size come when it starts. */
    constructor(url: String, name: String, referrer: String?) :
        this(0, url, "application/octet-stream", Uri.EMPTY, name, -1, false, System.currentTimeMillis(), 0, 0) {
        this.referrer = referrer
    }
}
