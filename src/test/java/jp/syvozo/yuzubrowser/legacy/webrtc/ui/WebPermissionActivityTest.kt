/*
 * Checks three things about WebPermissionActivity. It opens a version-1 permissions database
 * written with raw SQLite, lists its one site with readable states, and writes a state change made
 * through its dialogs back to the database. waitFor is used wherever a result shows up only after
 * work the test does not drive directly.
 */
package jp.syvozo.yuzubrowser.legacy.webrtc.ui

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import app.permission.PermissionState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebPermissionActivityTest {
    /**
     * Idles the main looper and sleeps 10 ms up to 200 times (about two seconds), returning as
     * soon as the condition holds; on timeout it returns silently and the next assertion reports
     * the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun migratedSiteIsListedAndItsStateChanged() {
        // A version-1 database: columns mic and media_id, before the migration renames them.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("webpermissions.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE permissions (host TEXT NOT NULL PRIMARY KEY, camera INTEGER NOT NULL, mic INTEGER NOT NULL, midi INTEGER NOT NULL, media_id INTEGER NOT NULL)")
            // The values 1, 2, 0, 1 show as Allowed, Blocked, Ask, Allowed in the listed text, for
            // camera, mic, midi and media_id in that order.
            it.execSQL("INSERT INTO permissions VALUES ('example.com', 1, 2, 0, 1)")
            // Version 1 makes Room migrate this file when the activity opens it.
            it.version = 1
        }

        val activity = Robolectric.buildActivity(WebPermissionActivity::class.java).setup().get()
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        waitFor { list.adapter.count == 1 }
        assertEquals("example.com\nCamera: Allowed, Microphone: Blocked, MIDI: Ask, Media ID: Allowed", list.adapter.getItem(0))

        // Tapping the site opens a list of its permissions; item 2 is MIDI, and in the dialog that
        // follows, item 1 is Allowed.
        list.performItemClick(null, 0, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        waitFor { (list.adapter.getItem(0) as String).contains("MIDI: Allowed") }

        val fragment = activity.supportFragmentManager.fragments.single() as WebPermissionFragment
        // Reads through the fragment's DAO to confirm the change reached the database, not only
        // the list text.
        assertEquals(PermissionState.GRANTED, runBlocking { fragment.permissionDao.findByHost("example.com")!!.midi })
    }
}
