/*
 * Checks that the DAO of a Room AbpDatabase, built on the test application, stores DownloadItem
 * rows and removes them again. Each test gets its own database instance, which is closed after the
 * test.
 */
package jp.syvozo.yuzubrowser.adblock.repository.abp

import androidx.room.Room
import app.download.model.DownloadItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AbpDatabaseTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AbpDatabase::class.java, "abp.db").build()
    private val dao = db.getAbpEntryDao()

    @After
    fun close() = db.close()

    @Test
    fun entryIsWrittenAndReadBack() = runBlocking {
        val id = dao.insert(DownloadItem(url = "https://example.com/list.txt", title = "list", finished = false))

        val entry = dao.getAll().single()
        // insert returns the new row id as a Long, which must equal the Int id read back.
        assertEquals(id.toInt(), entry.id)
        assertEquals("https://example.com/list.txt", entry.url)
        assertEquals("list", entry.title)
        assertEquals(false, entry.finished)
    }

    @Test
    fun deleteAllDeletes() = runBlocking {
        dao.insert(DownloadItem(url = "a"))
        dao.insert(DownloadItem(url = "b"))

        // deleteAll takes the rows just read, so both inserted entries are passed and none remain.
        dao.deleteAll(dao.getAll())
        assertEquals(0, dao.getAll().size)
    }
}
