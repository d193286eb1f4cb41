/*
 * Robolectric checks for two storage features: loading a preferences XML dump into a named
 * preferences file, and backing up and restoring the database through content URIs. The backup
 * case registers an in-memory stream with the shadow content resolver and backs the database up
 * into it. It then changes the file and feeds the same bytes back, so the restore has to bring
 * back the saved text. A zip whose only entry has another name must make the restore report false
 * and leave the file alone.
 */
package app.backup

import android.net.Uri
import app.prefs.XmlPrefsImporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class PrefsAndBackupTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun importsPreferencesXml() {
        // The map holds one element of each typed kind: string, boolean, int, long and float. Each
        // one is read back below with the getter for its own type, so a value stored under the
        // wrong type would fail here.
        XmlPrefsImporter(app, "imported").importStream(("<?xml version='1.0' encoding='utf-8'?><map>" +
            "<string name=\"s\">hello</string><boolean name=\"b\" value=\"true\" /><int name=\"i\" value=\"7\" />" +
            "<long name=\"l\" value=\"9\" /><float name=\"f\" value=\"1.5\" /></map>").byteInputStream())
        // Mode 0 is MODE_PRIVATE; these are the same preferences the importer wrote under the name
        // "imported".
        val prefs = app.getSharedPreferences("imported", 0)
        assertEquals("hello", prefs.getString("s", null))
        assertTrue(prefs.getBoolean("b", false))
        assertEquals(7, prefs.getInt("i", 0))
        assertEquals(9L, prefs.getLong("l", 0))
        assertEquals(1.5f, prefs.getFloat("f", 0f))
    }

    @Test
    fun restoreBringsBackTheDatabaseAndAWrongArchiveLeavesIt() {
        // The database file gets known content before the backup so that the restore can be
        // checked against it.
        val db = app.getDatabasePath("speeddial1.db").apply { parentFile!!.mkdirs(); writeText("saved") }
        val resolver = shadowOf(app.contentResolver)
        val zip = ByteArrayOutputStream()
        resolver.registerOutputStream(Uri.parse("content://backup/zip"), zip)
        assertTrue(app.backupDatabase(Uri.parse("content://backup/zip")))
        db.writeText("changed")
        // The bytes the backup wrote are served back as input under the same URI, so the restore
        // reads exactly that archive.
        resolver.registerInputStream(Uri.parse("content://backup/zip"), zip.toByteArray().inputStream())
        assertTrue(app.restoreDatabase(Uri.parse("content://backup/zip")))
        assertEquals("saved", db.readText())

        val wrong = ByteArrayOutputStream()
        // This archive's only entry is "other.db", holding a single byte.
        ZipOutputStream(wrong).use { it.putNextEntry(ZipEntry("other.db")); it.write(1) }
        resolver.registerInputStream(Uri.parse("content://backup/wrong"), wrong.toByteArray().inputStream())
        assertFalse(app.restoreDatabase(Uri.parse("content://backup/wrong")))
        // The refused restore must not have touched the file, so it still holds the first restored
        // text.
        assertEquals("saved", db.readText())
    }
}
