/*
 * Checks the Uri extensions for display and ASCII forms, turning URIs into files or paths, and
 * mapping web permission requests to Android permissions. It also checks that the provider
 * registry's URIs resolve to the app's own content providers. The downloads-documents case
 * registers a fake documents provider with both the package manager and the content resolver, so
 * the path lookup runs against an empty query result.
 */
package app.uri

import android.Manifest
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.webkit.PermissionRequest
import app.uri2.ProviderRegistry as Registry
import jp.syvozo.yuzubrowser.provider.DownloadFileProvider
import jp.syvozo.yuzubrowser.provider.ReadItLaterProvider
import jp.syvozo.yuzubrowser.provider.SuggestProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UriTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun displayAndAsciiForms() {
        // The punycode host and the percent-encoded path both come back in Unicode display form.
        assertEquals("http://例え.jp/パス", Uri.parse("http://xn--r8jz45g.jp/%E3%83%91%E3%82%B9").normalizeUri())
        // The authority keeps its user info and port; only the host is turned to ASCII.
        assertEquals("u@xn--r8jz45g.jp:8080", Uri.parse("http://u@例え.jp:8080/").getAsciiAuthority())
        assertEquals("http://xn--r8jz45g.jp:8080/a", Uri.parse("http://例え.jp:8080/a").toAsciiHostUri().toString())
    }

    @Test
    fun filesFromUris() {
        assertEquals(File("/sdcard/a.txt"), Uri.parse("file:///sdcard/a.txt").getFileFromUri())
        // The external-storage document ID "primary:Download/a.txt" maps to Download/a.txt under
        // the external storage directory.
        assertEquals(File(Environment.getExternalStorageDirectory(), "Download/a.txt"),
            Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Fa.txt").getFileFromUri())
        assertEquals("/sdcard/a.txt", Uri.parse("file:///sdcard/a.txt").getFilePath(app))
        // The fake downloads provider is added to the package manager with the documents-provider
        // intent filter, so it is listed as a documents provider.
        val downloads = ProviderInfo().apply { authority = "com.android.providers.downloads.documents"; packageName = app.packageName; name = "Downloads" }
        shadowOf(app.packageManager).addOrUpdateProvider(downloads)
        shadowOf(app.packageManager).addIntentFilterForProvider(ComponentName(app.packageName, "Downloads"), IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        ShadowContentResolver.registerProviderInternal(downloads.authority, object : ContentProvider() {
            override fun onCreate() = true
            // Every query returns an empty cursor with the requested columns, so no row can supply
            // a path.
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = MatrixCursor(projection)
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        // For the "msf:12" document, the empty query result leaves getFilePath returning null.
        assertNull(Uri.parse("content://com.android.providers.downloads.documents/document/msf%3A12").getFilePath(app))
    }

    @Test
    fun webPermissionsMapToAndroidOnes() {
        val request = object : PermissionRequest() {
            override fun getOrigin() = Uri.parse("https://h/")
            // The request asks for video capture, audio capture and MIDI SysEx.
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE, RESOURCE_MIDI_SYSEX)
            override fun grant(resources: Array<String>) {}
            override fun deny() {}
        }
        // Video capture maps to CAMERA and audio capture to RECORD_AUDIO, while MIDI SysEx adds no
        // permission.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), request.mapToAndroidPermissions())
    }

    @Test
    fun providerUrisResolve() {
        // The concrete registry from app.uri2 is used through the ProviderRegistry type of this
        // package.
        val registry: ProviderRegistry = Registry()
        val file = registry.fileUriProvider.fileToUri(File("/sdcard/a.apk"))!!
        // The file's absolute path goes under the download provider's "/file" prefix.
        assertEquals("content://${DownloadFileProvider.AUTHORITY}/file/sdcard/a.apk", file.toString())
        assertEquals(file, registry.fileUriProvider.uriToProviderUri(Uri.parse("file:///sdcard/a.apk")))
        val readItLater = registry.readItLaterUriProvider
        // Resolving article 5's URI must give article 5's content URI.
        assertEquals(readItLater.getArticleContentUri(5), readItLater.resolveUri(readItLater.getArticleUri(5)!!))
        val suggest = registry.suggestUriProvider
        val providers = mapOf(file to DownloadFileProvider::class, readItLater.listUri to ReadItLaterProvider::class,
            suggest.suggestUri to SuggestProvider::class, suggest.historyUri to SuggestProvider::class)
        for ((uri, type) in providers) {
            // Every URI must reach a local provider of the listed class, and use closes each
            // client afterwards.
            app.contentResolver.acquireContentProviderClient(uri)!!.use { assertTrue(type.isInstance(it.localContentProvider)) }
        }
    }
}
