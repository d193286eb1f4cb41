package app.storage

import android.content.Context
import android.os.storage.StorageManager

object StorageVolumes {
    /**
     * The mounted volumes; the primary one has the id "primary", as in document ids.
     */
    fun getVolumes(context: Context): List<Volume> =
        context.getSystemService(StorageManager::class.java).storageVolumes.mapNotNull { volume ->
            volume.directory?.let { Volume(if (volume.isPrimary) "primary" else volume.uuid, it.path) }
        }

    class Volume(private val uuid: String?, private val path: String) {
        fun getUuid(): String? = uuid

        fun getPath(): String = path
    }
}
