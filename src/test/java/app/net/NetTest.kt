/*
 * Checks the OkHttp Response and Request extension helpers used for downloads, plus the small URL
 * helper classes. The filename cases run against a cache folder wrapped as a DocumentFile, so a
 * name that already exists there changes the result.
 */
package app.net

import androidx.documentfile.provider.DocumentFile
import okhttp3.Headers.Companion.headersOf
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NetTest {
    private fun response(vararg headers: String) = Response.Builder().request(Request.Builder().url("http://h/").build())
        .protocol(Protocol.HTTP_1_1).code(200).message("OK").headers(headersOf(*headers)).build()

    @Test
    fun responseHeaders() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "dl").apply { mkdirs() }
        val root = DocumentFile.fromFile(dir)
        val r = response("Content-Disposition", "attachment; filename=\"report.pdf\"", "Content-Length", "42",
            "Content-Type", "text/html; charset=utf-8", "Accept-Ranges", "bytes")
        // The quoted filename in Content-Disposition is used as it stands.
        assertEquals("report.pdf", r.resolveFileName(root, "http://h/x", null, null))
        File(dir, "report.pdf").createNewFile()
        // Once report.pdf exists in the folder, the next name gets a "-1" before its extension.
        assertEquals("report-1.pdf", r.resolveFileName(root, "http://h/x", null, null))
        // The filename* form is percent-decoded as UTF-8, so %C3%AF becomes ï and %20 becomes a
        // space.
        assertEquals("naïve a.txt", response("Content-Disposition", "attachment; filename*=UTF-8''na%C3%AFve%20a.txt")
            .resolveFileName(root, "http://h/x", null, null))
        // With no Content-Disposition, the name comes from the URL's last path segment.
        assertEquals("file.bin", response().resolveFileName(root, "http://h/file.bin", null, null))
        // The "../" part is dropped and only the bare name is kept.
        assertEquals("escape.pdf", response("Content-Disposition", "attachment; filename=\"../escape.pdf\"")
            .resolveFileName(root, "http://h/x", null, null))
        assertEquals(42L, r.getContentLength())
        // mimeType drops the charset parameter from Content-Type.
        assertEquals("text/html", r.mimeType)
        assertTrue(r.acceptsRanges())
    }

    @Test
    fun requestHeadersAndUrlParts() {
        val request = Request.Builder().url("http://h/").addCookie("a=b").addReferer("http://r/ü").addUserAgent("UA").build()
        assertEquals("a=b", request.header("Cookie"))
        // The whole Referer value is percent-encoded, including the colon, the slashes and the
        // UTF-8 bytes of ü.
        assertEquals("http%3A%2F%2Fr%2F%C3%BC", request.header("Referer"))
        assertEquals("UA", request.header("User-Agent"))
        assertTrue(FileExtensions.isApk("http://h/app.apk"))
        // The query string is ignored when checking for the .apk extension.
        assertTrue(FileExtensions.isApk("http://h/app.apk?v=2"))
        assertFalse(FileExtensions.isApk("http://h/app.zip"))
        val converter = UriConverter()
        assertEquals("http://h/a", converter.toUriString(converter.parseUri("http://h/a")))
        // For a data URI, the sub-value is the MIME type before ";" and the second segment is the
        // payload after the comma.
        val data = UrlSegments("data:image/png;base64,iVBO")
        assertTrue(data.hasTwoSegments())
        assertEquals("image/png", data.getSubValue())
        assertEquals("iVBO", data.getSecondSegment())
    }
}
