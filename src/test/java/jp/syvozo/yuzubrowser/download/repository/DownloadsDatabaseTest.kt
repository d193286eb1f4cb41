/*
 * Runs one Robolectric test through the singleton DownloadsDatabase and its DAO. Inserts, an
 * update and a second insert run on Dispatchers.IO, then the rows are loaded back, compared field
 * by field and deleted.
 */
package jp.syvozo.yuzubrowser.download.repository

import android.net.Uri
import jp.syvozo.yuzubrowser.download.core.DownloadInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadsDatabaseTest {
    @Test
    fun downloadIsWrittenReadUpdatedAndDeleted() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val db = DownloadsDatabase.getInstance(context)
        // getInstance must hand back the same object for the same context.
        assertSame(db, DownloadsDatabase.getInstance(context))
        val dao = db.getDownloadDao()
        val row = DownloadInfo(0, "https://example.com/a.zip", "application/zip", Uri.parse("content://tree/1"), "a.zip", 10, true, 5, 0, 3)
        val id = withContext(Dispatchers.IO) {
            val id = dao.insert(row)
            // The id returned by insert goes into the copy so that update targets the stored row.
            dao.update(row.copy(id = id, state = 1, currentSize = 10))
            dao.insert(row.copy(name = "b.zip", startTime = 6))
            id
        }

        val rows = withContext(Dispatchers.IO) { dao.load(0, 10) }
        // b.zip differs from a.zip only in name and in a startTime of 6, yet it comes first, so
        // load(0, 10) lists the later start first.
        assertEquals(listOf("b.zip", "a.zip"), rows.map { it.name })
        assertEquals(row.copy(id = id, state = 1, currentSize = 10), rows[1])
        dao.delete(rows)
        // getInfo gives null once the row has been deleted.
        assertNull(withContext(Dispatchers.IO) { dao.getInfo(id) })
    }
}
