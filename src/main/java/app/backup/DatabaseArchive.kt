package app.backup

import android.content.Context
import android.net.Uri
import app.data.AppDatabase
import app.data.DataStore
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Backs up the database file to a ZIP archive written to the given [uri].
 */
fun Context.backupDatabase(uri: Uri): Boolean {
    val dbName = "speeddial1.db"
    val dbFile = getDatabasePath(dbName)
    try {
        // openOutputStream can return null when the provider cannot open the uri; that case
        // reports failure instead of throwing.
        val outputStream = contentResolver.openOutputStream(uri) ?: return false
        // Closing the zip stream finishes the archive and closes the output stream, so the entry
        // is complete before true is returned.
        ZipOutputStream(outputStream).use { zipOutputStream ->
            FileInputStream(dbFile).use { source ->
                zipOutputStream.putNextEntry(ZipEntry(dbName))
                source.copyTo(zipOutputStream)
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        return false
    }
    return true
}

/**
 * Restores the database file from the ZIP archive at the given [uri] and reloads the data.
 */
fun Context.restoreDatabase(uri: Uri): Boolean {
    val dbName = "speeddial1.db"
    val dbFile = getDatabasePath(dbName)
    try {
        val inputStream = contentResolver.openInputStream(uri) ?: return false
        ZipInputStream(inputStream).use { zipInputStream ->
                var found = false
                var entry: ZipEntry?
                while (zipInputStream.nextEntry.also { entry = it } != null) {
                    // Only the entry named like the database file is copied, and the live file is
                    // opened for writing only then; every other entry in the archive is skipped.
                    if (entry!!.name == dbName) {
                        FileOutputStream(dbFile).use { zipInputStream.copyTo(it) }
                        found = true
                    }
                }
                // An archive without the entry leaves the file as it is and reports failure.
                if (!found) return false
                // Both reloads run only after every archive entry has been read.
                AppDatabase.reload(this@restoreDatabase)
                DataStore.reload()
        }
    } catch (e: IOException) {
        e.printStackTrace()
        return false
    }
    return true
}
