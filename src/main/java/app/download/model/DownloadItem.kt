package app.download.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download")
class DownloadItem @JvmOverloads constructor(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var url: String = "",
    var title: String? = null,
    var description: String? = null,
    var sizeBytes: Long = 0,
    var progress: Int = -1,
    var path: String? = null,
    var mimeType: String? = null,
    var fileName: String? = null,
    var finished: Boolean = true
) : Parcelable {

    /**
     * Equality and hashCode look only at id, so two unsaved items that both keep the default id 0
     * compare equal even when their urls differ.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is DownloadItem) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        return id
    }

    companion object CREATOR : Parcelable.Creator<DownloadItem> {
        override fun createFromParcel(parcel: Parcel): DownloadItem {
            return DownloadItem(parcel)
        }

        override fun newArray(size: Int): Array<DownloadItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, and changing one side alone
     * shifts every later value. The url read is non-null because url, a non-null String, is always
     * written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeLong(sizeBytes)
        parcel.writeInt(progress)
        parcel.writeString(path)
        parcel.writeString(mimeType)
        parcel.writeString(fileName)
        // The Boolean goes out as 1 or 0, and the reading constructor treats any nonzero int as
        // true.
        parcel.writeInt(if (finished) 1 else 0)
    }
}
