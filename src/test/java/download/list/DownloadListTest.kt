/*
 * End-to-end checks of the download list screen against the real Room database. Each case clears
 * the tables, inserts records on the IO dispatcher, and opens the list from the browser's
 * downloads menu item. Because loading and event handling run off the main thread, the helpers
 * poll with waitFor, which advances the main looper and sleeps between checks. Rows are found by
 * file name through the RecyclerView's view holders. Popups are found among the window manager's
 * views. Service and activity starts are read from the shadows. The cases cover row texts, paging
 * past 100 rows, multi-select and delete-all, event-bus updates, live progress from a mock HTTP
 * server, and what tapping running or finished rows does.
 */
package download.list

import android.net.Uri
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import download.R
import jp.syvozo.yuzubrowser.browser.BrowserActivity
import jp.syvozo.yuzubrowser.download.core.DownloadInfo
import jp.syvozo.yuzubrowser.download.getDefaultFolder
import jp.syvozo.yuzubrowser.download.repository.DownloadsDatabase
import jp.syvozo.yuzubrowser.download.service.DownloadService
import jp.syvozo.yuzubrowser.download.ui.DownloadListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DownloadListTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = DownloadsDatabase.getInstance(app).downloadDao
    /**
     * Files live in the path of the default download folder's URI, which records point to as their
     * root.
     */
    private val folder = File(app.getDefaultFolder().uri.path!!)
    private lateinit var activity: DownloadListActivity
    private lateinit var list: RecyclerView

    @Before
    fun empty() = runBlocking(Dispatchers.IO) { DownloadsDatabase.getInstance(app).clearAllTables() }

    /**
     * 700 ms of main-looper time is more than the 600 ms click guard and also runs posted work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

    /**
     * Polls for up to 10 s of wall time, idling the main looper and sleeping 20 ms per round so
     * background threads can finish. It fails with "timed out" once the deadline passes.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * The helper's size, time, state and current values go into the record; it returns the new row
     * ID.
     */
    private fun insert(name: String, state: Int, size: Long = 2048, current: Long = 0, time: Long = 0): Long = runBlocking(Dispatchers.IO) {
        dao.insert(DownloadInfo(0, "http://x/$name", "text/plain", Uri.fromFile(folder), name, size, true, time, state, current))
    }

    /** Opens the list from the browser's menu. */
    private fun open() {
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        shadowOf(browser).clickMenuItem(R.id.menu_downloads)
        // The intent started by the menu item opens the list activity, so the menu wiring is
        // checked too.
        activity = Robolectric.buildActivity(DownloadListActivity::class.java, shadowOf(browser).nextStartedActivity).setup().get()
        list = activity.findViewById(R.id.recyclerView)
        assertEquals(activity.getString(R.string.downloads), activity.title)
        // The first page holds at most 100 rows, so opening waits for the smaller of 100 and the
        // stored row count.
        waitFor { adapter.itemCount == minOf(rowCount(), 100) }
    }

    private val adapter get() = list.adapter as DownloadListAdapter
    /**
     * Loads up to 1000 rows from offset 0 on the IO dispatcher to count what is stored.
     */
    private fun rowCount(): Int = runBlocking(Dispatchers.IO) { dao.load(0, 1000).size }
    /**
     * The row must already be laid out, since its view holder is looked up by adapter position.
     */
    private fun row(name: String): View = list.findViewHolderForAdapterPosition(adapter.items.indexOfFirst { it.name == name })!!.itemView
    /**
     * A TextView that is hidden or gone reads as null, so a null result means that the row does
     * not show that field.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    /** Clicks OK in the delete popup and returns the popup's tips text. */
    private fun confirmPopup(): String {
        idle() // clicks within 600 ms of the last one are ignored
        // Depth-first search of a view tree for the first view with the given ID.
        fun find(v: View, id: Int): View? = if (v.id == id) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) } }
        // The popup is its own window, so it is found among the windows' root views by its confirm
        // button.
        val popup = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.first { find(it, R.id.tv_confirm) != null }
        val tips = (find(popup, R.id.tv_tips) as TextView).text.toString()
        find(popup, R.id.tv_confirm)!!.performClick()
        return tips
    }

    @Test
    fun rowsShowStateTextsAndSizes() {
        // Records are listed newest time first, giving the order 4, 3, 2, 1.
        insert("done.txt", 1, time = 4)
        insert("running.txt", 0, size = 1000, current = 400, time = 3)
        insert("paused.txt", 4, time = 2)
        insert("failed.txt", 2, time = 1)
        open()
        assertEquals(listOf("done.txt", "running.txt", "paused.txt", "failed.txt"), adapter.items.map { it.name })
        assertNull(text(row("done.txt"), R.id.statusTextView))
        assertEquals(Formatter.formatFileSize(app, 2048), text(row("done.txt"), R.id.sizeTextView))
        // 400 of 1000 bytes shows as "40%".
        assertEquals("40%", text(row("running.txt"), R.id.tvPerDownloadSize))
        // The paused record, state 4, shows the downloading status text.
        assertEquals(activity.getString(R.string.status_downloading), text(row("paused.txt"), R.id.statusTextView))
        assertEquals(activity.getString(R.string.status_error), text(row("failed.txt"), R.id.statusTextView))
        assertNull(text(row("failed.txt"), R.id.timeTextView))
    }

    @Test
    fun scrollingPastOneHundredRowsLoadsTheNextPage() {
        // Times run from 1 to 150, so f150 comes first and f1 last. Only 100 rows load until the
        // list is scrolled to the end.
        for (i in 1..150) insert("f$i", 1, time = i.toLong())
        open()
        assertEquals(100, adapter.itemCount)
        list.scrollBy(0, 1_000_000)
        waitFor { adapter.itemCount == 150 }
        assertEquals("f1", adapter.items.last().name)
    }

    @Test
    fun deleteSelectedRemovesRowsAndFiles() {
        for (name in listOf("a.txt", "b.txt", "c.txt")) {
            File(folder, name).writeText(name)
            // Each time is the code of the name's first letter (a 97, b 98, c 99), so the list
            // shows c, b, a.
            insert(name, 1, time = name[0].code.toLong())
        }
        open()
        // The long press starts multi-select with c, and the tap adds a. Deleting must remove both
        // rows and both files and keep b.
        row("c.txt").performLongClick()
        row("a.txt").performClick()
        activity.findViewById<View>(R.id.tvDeleteSingle).performClick()
        confirmPopup()
        waitFor { rowCount() == 1 && adapter.itemCount == 1 }
        assertEquals("b.txt", adapter.items[0].name)
        assertFalse(File(folder, "a.txt").exists() || File(folder, "c.txt").exists())
        assertTrue(File(folder, "b.txt").exists())
    }

    @Test
    fun backLeavesMultiSelectAndItsDeleteBar() {
        insert("a.txt", 1)
        open()
        row("a.txt").performLongClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llDelSelected).visibility)
        // Back must leave multi-select, hide the delete-selected bar and show delete-all, without
        // finishing the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llDelSelected).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvDelAll).visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun deleteAllEmptiesTheList() {
        insert("a.txt", 1)
        insert("b.txt", 2)
        open()
        activity.findViewById<View>(R.id.tvDelAll).performClick()
        // The delete-all popup's tips text must be the confirm_delete_downloads string.
        assertEquals(activity.getString(R.string.confirm_delete_downloads), confirmPopup())
        waitFor { rowCount() == 0 && adapter.itemCount == 0 }
    }

    @Test
    fun newDownloadEventAddsItsRowOnce() {
        insert("old.txt", 1)
        open()
        val id = insert("new.txt", 0)
        // The same ID is posted twice, and the list must add its row only once.
        LiveEventBus.get("updateDownloadList", String::class.java).post(id.toString())
        LiveEventBus.get("updateDownloadList", String::class.java).post(id.toString())
        waitFor { adapter.itemCount > 1 }
        // The extra idle lets the second event be handled before the order is checked; the new row
        // sits on top.
        idle()
        assertEquals(listOf("new.txt", "old.txt"), adapter.items.map { it.name })
    }

    @Test
    fun stateEventRefreshesTheRowWithoutRestartingIt() {
        val id = insert("a.txt", 0)
        open()
        // The record's state is set to 2 in the database first, so the state event has a new value
        // to load into the row.
        runBlocking(Dispatchers.IO) { dao.update(dao.getInfo(id)!!.apply { state = 2 }) }
        LiveEventBus.get("updateDownloadState", Long::class.java).post(id)
        waitFor { adapter.items[0].state == 2 }
        assertEquals(activity.getString(R.string.status_error), text(row("a.txt"), R.id.statusTextView))
        // Refreshing the row must not start the download service.
        assertNull(shadowOf(app).peekNextStartedService())
    }

    @Test
    fun runningDownloadRowShowsItsProgressAsItGrows() {
        val server = MockWebServer()
        // The 200,000-byte body is sent at 20,000 bytes per 250 ms, about 2.5 s in all, so
        // progress can be seen in steps.
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(200_000))).throttleBody(20_000, 250, TimeUnit.MILLISECONDS))
        val id = runBlocking(Dispatchers.IO) { dao.insert(DownloadInfo(server.url("/big").toString(), "big.bin", null).copy(root = Uri.fromFile(folder))) }
        open()
        // The service is created and handed ACTION_START for the new record, so it downloads from
        // the mock server.
        Robolectric.buildService(DownloadService::class.java, DownloadService.intent(app, DownloadService.ACTION_START, id)).create().startCommand(0, 1)
        // Reads the progress text as a number without its "%", giving -1 when the text is hidden
        // or not a number.
        fun percent() = text(row("big.bin"), R.id.tvPerDownloadSize)?.removeSuffix("%")?.toIntOrNull() ?: -1
        waitFor { percent() > 0 }
        val first = percent()
        // The row must still be running, state 0, while its percentage rises above the first
        // reading.
        waitFor { adapter.items[0].state == 0 && percent() > first }
        server.shutdown()
    }

    @Test
    fun tappingARunningRowPausesItAndAgainResumesIt() {
        val id = insert("a.txt", 0)
        open()
        // Tapping a running row sends ACTION_PAUSE with its ID; the next tap sends ACTION_RESUME.
        row("a.txt").performClick()
        var sent = shadowOf(app).nextStartedService
        assertEquals(DownloadService.ACTION_PAUSE to id, sent.action to sent.getLongExtra(DownloadService.EXTRA_ID, -1))
        row("a.txt").performClick()
        sent = shadowOf(app).nextStartedService
        assertEquals(DownloadService.ACTION_RESUME to id, sent.action to sent.getLongExtra(DownloadService.EXTRA_ID, -1))
        val removed = row("a.txt")
        // Once its item is removed from the adapter, a click on the old row view must send no
        // service intent.
        adapter.items.removeAt(0)
        adapter.notifyItemRemoved(0)
        removed.performClick()
        assertNull(shadowOf(app).peekNextStartedService())
    }

    @Test
    fun tappingAFinishedRowOpensItsFileThroughTheProvider() {
        File(folder, "a.txt").writeText("hello")
        insert("a.txt", 1)
        open()
        // Tapping a finished row starts a viewer with the record's MIME type. Its data URI must be
        // readable through the content resolver and give back the file's text.
        row("a.txt").performClick()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals("text/plain", sent.type)
        assertEquals("hello", app.contentResolver.openInputStream(sent.data!!)!!.reader().readText())
    }
}
