/*
 * Checks the reader activity against pages served by MockWebServer: the title and the paragraph
 * text with navigation content left out, or the load-failed string after a 404. Each test queues
 * one response and reads the views once open has waited for the text.
 */
package jp.syvozo.yuzubrowser.legacy.reader

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import jp.syvozo.yuzubrowser.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReaderActivityTest {
    /**
     * It is not a rule, so tearDown shuts it down after each test.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /** Opens the reader on the served page and idles the main looper until the text view is filled. */
    private fun open(response: MockResponse): ReaderActivity {
        server.enqueue(response)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ReaderActivity::class.java)
            .putExtra(ReaderActivity.EXTRA_URL, server.url("/page").toString())
        val activity = Robolectric.buildActivity(ReaderActivity::class.java, intent).setup().get()
        // The window title is the fixed reader_mode string, not the page's own title.
        assertEquals(app.getString(R.string.reader_mode), activity.title)
        val text = activity.findViewById<TextView>(R.id.readerText)
        val end = System.currentTimeMillis() + 10_000
        // The loop also ends after 10 seconds without failing; an empty text then fails the
        // assertions that follow.
        while (text.text.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun showsTitleAndParagraphsWithoutNavigation() {
        val activity = open(MockResponse().setBody("<html><head><title>Reader title</title></head><body>" +
            "<nav><a href='/'>Home</a><p>Menu entry</p></nav><p>First paragraph.</p><div><p>Second one.</p></div></body></html>"))
        assertEquals("Reader title", activity.findViewById<TextView>(R.id.readerTitle).text.toString())
        val text = activity.findViewById<TextView>(R.id.readerText).text.toString()
        // Paragraphs are joined by a blank line; the p inside nav is dropped while the p nested in
        // a div is kept.
        assertEquals("First paragraph.\n\nSecond one.", text)
        assertFalse(text.contains("Menu") || text.contains("Home"))
    }

    @Test
    fun failedLoadShowsError() {
        val activity = open(MockResponse().setResponseCode(404))
        // A 404 puts the reader_load_failed string into the text view.
        assertTrue(activity.findViewById<TextView>(R.id.readerText).text.toString() ==
            activity.getString(R.string.reader_load_failed))
    }
}
