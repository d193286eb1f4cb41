/*
 * Checks that the Room permission table keeps one row per host. A second insert for the same host
 * replaces the first row rather than adding to it or merging with it.
 */
package jp.syvozo.yuzubrowser.legacy.webrtc

import android.webkit.PermissionRequest
import androidx.room.Room
import app.permission.PermissionState
import app.permission.SitePermissions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebPermissionsDatabaseTest {
    @Test
    fun permissionIsWrittenAndReadBack() = runBlocking {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), WebPermissionsDatabase::class.java, "permissions.db").build()
        val dao = db.getPermissionDao()
        // The first row asks for the camera; the second asks for MIDI, marked DENIED.
        dao.insert(SitePermissions.create("example.com", arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE)))
        dao.insert(SitePermissions.create("example.com", arrayOf(PermissionRequest.RESOURCE_MIDI_SYSEX), PermissionState.DENIED))

        val found = dao.findByHost("example.com")!!
        // camera reads UNCONFIGURED after the second insert, so that row replaced the first one
        // instead of merging with it.
        assertEquals(PermissionState.UNCONFIGURED, found.camera)
        assertEquals(PermissionState.DENIED, found.midi)
        // One host in getAll confirms that no second row was added.
        assertEquals(listOf("example.com"), dao.getAll().map { it.host })
        db.close()
    }
}
