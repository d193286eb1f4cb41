/*
 * Drives the download service end to end under Robolectric against a MockWebServer. Rows are
 * inserted into the shared DownloadsDatabase, the service is built and started with an action and
 * a row id, and the test polls that row until its state reaches 1 or 2 before reading the file
 * written to the default folder. Two tests start from the UI instead: the download popup probes
 * the server for a name and queues the service on confirm, and the share entry activity shows the
 * popup and finishes on cancel.
 */
package jp.syvozo.yuzubrowser.download.service

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import jp.syvozo.yuzubrowser.download.R
import jp.syvozo.yuzubrowser.download.core.DownloadInfo
import jp.syvozo.yuzubrowser.download.dialog.DownloadDialog
import jp.syvozo.yuzubrowser.download.getDefaultFolder
import jp.syvozo.yuzubrowser.download.repository.DownloadsDatabase
import jp.syvozo.yuzubrowser.download.ui.DownloadListActivity
import jp.syvozo.yuzubrowser.download.ui.FastDownloadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    @get:Rule
    val server = MockWebServer()

    private val app = RuntimeEnvironment.getApplication()
    private val dao = DownloadsDatabase.getInstance(app).downloadDao
    /**
     * The default folder's uri path is used as a plain File, so tests can write and read the
     * download's bytes directly.
     */
    private val folder = File(app.getDefaultFolder().uri.path!!)

    /**
     * Polls check every 20 ms and idles the main looper each round so posted work runs; after 10
     * seconds it fails with "timed out".
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The !! makes a missing row fail the test at once.
     */
    private fun row(id: Long) = runBlocking(Dispatchers.IO) { dao.getInfo(id)!! }

    /**
     * Builds and starts the service for one command, waits until the row's state is 1 or 2, the
     * two end states these tests assert, and returns the row read fresh.
     */
    private fun run(action: String, id: Long): DownloadInfo {
        Robolectric.buildService(DownloadService::class.java, DownloadService.intent(app, action, id)).create().startCommand(0, 1)
        waitFor { row(id).state in listOf(1, 2) }
        return row(id)
    }

    private fun insert(info: DownloadInfo) = runBlocking(Dispatchers.IO) { dao.insert(info) }

    @Test
    fun popupProposesServerNameRefusesEmptyAndSavesOnConfirm() {
        // The first response answers the popup's probe: its Content-Disposition gives report.pdf,
        // the name field shows report, and the .pdf is kept for the saved file, as saved.pdf
        // shows. The second response is the body that gets downloaded.
        server.enqueue(MockResponse().setHeader("Content-Disposition", "attachment; filename=\"report.pdf\"").setBody("probe"))
        server.enqueue(MockResponse().setBody("served file"))
        val activity = Robolectric.buildActivity(DownloadListActivity::class.java).setup().get()
        val results = mutableListOf<Int>()
        val dialog = DownloadDialog(activity).initWithUrl(server.url("/get").toString(), null, null, null, activity)
            .withResultListener(object : DownloadDialog.ResultCallback {
                override fun onResult(result: Int) { results += result }
            })
        dialog.showPopupWindow()
        val name = dialog.contentView.findViewById<EditText>(R.id.etFileName)
        waitFor { name.text.toString() == "report" }

        name.setText("")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // clicks within 600 ms of boot or of the last one are ignored
        dialog.contentView.findViewById<View>(R.id.tvConfirm).performClick()
        // An empty name only raises this toast and leaves the popup open.
        assertEquals(activity.getString(R.string.file_name_cannot_be_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        name.setText("saved")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.contentView.findViewById<View>(R.id.tvConfirm).performClick()
        // Confirming starts DownloadService with the queued row's id; run then starts that command
        // itself and waits for the row to finish.
        waitFor { shadowOf(app).peekNextStartedService()?.component?.className == DownloadService::class.java.name }
        val id = shadowOf(app).nextStartedService.getLongExtra(DownloadService.EXTRA_ID, -1)
        assertEquals(1, run(DownloadService.ACTION_START, id).state)
        assertEquals("served file", File(folder, "saved.pdf").readText())
        // The listener received exactly two results, both 0.
        assertEquals(listOf(0, 0), results)
    }

    @Test
    fun downloadWritesServedBytesAndEndsDone() {
        server.enqueue(MockResponse().setBody("0123456789"))
        // root is pointed at the default folder so the file lands where the test reads it.
        val id = insert(DownloadInfo(server.url("/a").toString(), "a.bin", null).copy(root = Uri.fromFile(folder)))
        val info = run(DownloadService.ACTION_START, id)
        assertEquals(1, info.state)
        // Both size and currentSize come to 10, the length of the served body.
        assertEquals(10L, info.size)
        assertEquals(10L, info.currentSize)
        assertEquals("0123456789", File(folder, "a.bin").readText())
    }

    @Test
    fun pausedDownloadResumesWithRange() {
        // The first five bytes already sit on disk; the server answers 206 with bytes 5 to 9.
        File(folder, "b.bin").writeText("01234")
        server.enqueue(MockResponse().setResponseCode(206).setHeader("Content-Range", "bytes 5-9/10").setBody("56789"))
        val id = insert(DownloadInfo(0, server.url("/b").toString(), "application/octet-stream", Uri.fromFile(folder), "b.bin", 10, true, 0, 4, 5))
        val info = run(DownloadService.ACTION_RESUME, id)
        // The Range header starts at byte 5, matching the five bytes already written, and the
        // reply is appended so the file reads 0123456789.
        assertEquals("bytes=5-", server.takeRequest().getHeader("Range"))
        assertEquals(1, info.state)
        assertEquals(10L, info.currentSize)
        assertEquals("0123456789", File(folder, "b.bin").readText())
    }

    @Test
    fun failingServerLeavesRowInError() {
        server.enqueue(MockResponse().setResponseCode(500))
        val id = insert(DownloadInfo(server.url("/c").toString(), "c.bin", null).copy(root = Uri.fromFile(folder)))
        // A 500 reply ends the row in state 2 rather than 1.
        assertEquals(2, run(DownloadService.ACTION_START, id).state)
    }

    @Test
    fun sharedUrlOpensThePopupAndCancelFinishes() {
        server.enqueue(MockResponse().setBody("x"))
        val intent = Intent(app, FastDownloadActivity::class.java).putExtra(Intent.EXTRA_TEXT, server.url("/f.txt").toString())
        val activity = Robolectric.buildActivity(FastDownloadActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The popup's window is not under the activity's: look through the windows' view trees.
        fun find(v: View): View? = if (v.id == R.id.tvCancel) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // firstNotNullOf fails the test if no window holds the cancel view.
        val cancel = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.firstNotNullOf { find(it) }
        cancel.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Cancel closes the popup and finishes the activity that showed it.
        assertTrue(activity.isFinishing)
    }
}
