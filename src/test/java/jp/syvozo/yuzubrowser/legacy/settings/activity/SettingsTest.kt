/*
 * Tests the browser's settings screens under Robolectric. One MainSettingsActivity is built per
 * test and the database is reloaded on that test's files. Helpers read the shown preference
 * fragment, click a preference by key as a row tap would, and read what the activity started. The
 * tests follow entries to dialogs, component switches, sub-activities and document pickers, then
 * check the stored result in PreferenceHolder, MainPreferences, the package manager or the
 * speeddial table.
 */
package jp.syvozo.yuzubrowser.legacy.settings.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.SwitchPreference
import app.data.AppDatabase
import jp.syvozo.yuzubrowser.R
import jp.syvozo.yuzubrowser.ShareActivity
import jp.syvozo.yuzubrowser.adblock.ui.abp.AbpListActivity
import jp.syvozo.yuzubrowser.browser.BrowserActivity
import jp.syvozo.yuzubrowser.legacy.speeddial.view.SpeedDialSettingActivity
import jp.syvozo.yuzubrowser.legacy.webrtc.ui.WebPermissionActivity
import jp.syvozo.yuzubrowser.search.presentation.settings.SearchUrlListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import settings.PreferenceHolder
import ui.MainPreferences
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val activity = Robolectric.buildActivity(MainSettingsActivity::class.java).setup().get()

    init {
        // The database object outlives each test's app; reopen it on this test's files.
        AppDatabase.reload(activity)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sub-pages replace the fragment in android.R.id.content, so this returns whichever page is
     * shown now: the main screen or the page last opened by click.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PreferenceFragmentCompat

    /** Clicks the preference of the shown page, as a tap on its row does. */
    private fun click(key: String) {
        shown().findPreference<Preference>(key)!!.performClick()
        idle()
    }

    /**
     * Takes the next started intent off the queue, so each call sees the activity started after
     * the previous call.
     */
    private fun startedClass() = shadowOf(activity).nextStartedActivity.component!!.className

    /**
     * Reads speeddial titles ordered by _id; use closes the cursor.
     */
    private fun dials(): List<String> = AppDatabase.get(activity).query("speeddial", arrayOf("title"), null, null, null, null, "_id")
        .use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }

    @Test
    fun browserMenuOpensSettingsWhichListsItsEntries() {
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        shadowOf(browser).clickMenuItem(R.id.menu_settings)
        assertEquals(MainSettingsActivity::class.java.name, shadowOf(browser).nextStartedActivity.component!!.className)
        // The settings fragment is already shown in the test's own activity; the browser part only
        // checks which class the menu starts.
        val fragment = shown() as SettingsFragment
        assertNotNull(fragment.faviconManager)
        val screen = fragment.preferenceScreen
        // The top level is exactly these fourteen entries in this order, and the last is a group
        // holding three keys.
        assertEquals(listOf("Browser", "Share", "Speed dial", "Search engines", "Ad-block filter lists", "Site permissions", "Text encoding", "Item list", "User agents", "User agent", "Resource block list", "Button actions", "Gesture actions", "Backup and restore"),
            List(screen.preferenceCount) { screen.getPreference(it).title.toString() })
        val backup = screen.getPreference(screen.preferenceCount - 1) as PreferenceGroup
        assertEquals(listOf("backup", "restore", "import_prefs"), List(backup.preferenceCount) { backup.getPreference(it).key })
    }

    @Test
    fun exitOptionsOpenTheirDialogAndStoreTheFlags() {
        // finishFlags is reset so the stored value comes only from this dialog.
        PreferenceHolder.finishFlags.set(0)
        click("browser_settings")
        click("finish_alert")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<CheckBox>(jp.syvozo.yuzubrowser.legacy.R.id.apply_general).isChecked = true
        dialog.findViewById<CheckBox>(jp.syvozo.yuzubrowser.legacy.R.id.delete_history).isChecked = true
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // With these two boxes ticked, OK stores 0x9 both in the holder and in the
        // finish_alert_default preference.
        assertEquals(0x9, PreferenceHolder.finishFlags.get())
        assertEquals(0x9, MainPreferences.getPreferences(activity).getInt("finish_alert_default", 0))
    }

    @Test
    fun shareSwitchDisablesAndEnablesShareActivity() {
        val component = ComponentName(activity, ShareActivity::class.java)
        click("share")
        val switch = shown().findPreference<SwitchPreference>("enable_share")!!
        // The switch starts on; each click flips it and sets ShareActivity's enabled state in the
        // package manager to match.
        assertEquals(true, switch.isChecked)
        click("enable_share")
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, activity.packageManager.getComponentEnabledSetting(component))
        click("enable_share")
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, activity.packageManager.getComponentEnabledSetting(component))
    }

    @Test
    fun sharedTextOpensInTheBrowser() {
        // ShareActivity takes the URL out of the surrounding text and forwards it as ACTION_VIEW
        // to the browser, whose first tab loads it.
        val share = Robolectric.buildActivity(ShareActivity::class.java,
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look: https://example.com/page")).setup().get()
        val intent = shadowOf(share).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        assertEquals("https://example.com/page", shadowOf(browser.tabs.get(0).window.webView).lastLoadedUrl)
    }

    @Test
    fun speedDialAddedShowsInTheSpeedDialPage() {
        click("speeddial")
        click("edit_speeddial")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SpeedDialSettingActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(SpeedDialSettingActivity::class.java, intent).setup().get()
        val root = page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        // The first child of the page's root opens the add dialog, whose first two EditTexts in
        // tree order take the title and the URL.
        root.getChildAt(0).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val edits = ArrayList<EditText>().also { collect(dialog.window!!.decorView, it) }
        edits[0].setText("Example")
        edits[1].setText("https://example.com/")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val list = root.getChildAt(1) as ListView
        // The ListView has no children until it is measured and laid out; the 1000-pixel bounds
        // leave room for the row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals("Example", (list.getChildAt(0).findViewById<TextView>(android.R.id.text1)).text.toString())
        assertEquals(listOf("Example"), dials())
    }

    /**
     * Walks depth first, so EditTexts are added in tree order.
     */
    private fun collect(view: android.view.View, into: MutableList<EditText>) {
        if (view is EditText) into.add(view)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    @Test
    fun backupThenRestoreThroughThePickerBringsBackTheDatabase() {
        AppDatabase.get(activity).insert("speeddial", null, ContentValues().apply { put("title", "Saved"); put("url", "https://a.example/") })
        val uri = Uri.parse("content://backup/zip")
        val zip = ByteArrayOutputStream()
        // Backup writes into this in-memory stream and restore later reads the same bytes back.
        shadowOf(activity.contentResolver).registerOutputStream(uri, zip)
        click("backup")
        val create = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.action)
        // The picker result carrying the uri is what makes the backup write into zip.
        shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Clearing the table shows that the row comes back from the restore, not from the earlier
        // insert.
        AppDatabase.get(activity).delete("speeddial", null, null)
        assertEquals(listOf<String>(), dials())

        shadowOf(activity.contentResolver).registerInputStream(uri, zip.toByteArray().inputStream())
        click("restore")
        val open = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.action)
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The restore rewrites the table from the zip and brings back the Saved dial.
        assertEquals(listOf("Saved"), dials())
    }

    @Test
    fun importedPreferencesXmlIsTheValueTheAppReads() {
        // MainPreferences keeps the preferences of the first app it saw; each test has its own app.
        MainPreferences::class.java.getDeclaredField("preferences").run { isAccessible = true; set(null, null) }
        val uri = Uri.parse("content://prefs/xml")
        shadowOf(activity.contentResolver).registerInputStream(uri, ("<?xml version='1.0' encoding='utf-8'?><map>" +
            "<string name=\"blank_page_url\">https://blank.example/</string></map>").byteInputStream())
        // import_prefs opens a picker, and the XML at the returned uri, in the SharedPreferences
        // map format, becomes the value PreferenceHolder reads.
        click("import_prefs")
        val open = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals("https://blank.example/", PreferenceHolder.blankPageUrl.get())
    }

    @Test
    fun screenEntriesStartTheirActivities() {
        // Each click starts one activity, and startedClass takes the started intents in order.
        click("abp")
        assertEquals(AbpListActivity::class.java.name, startedClass())
        click("web_permissions")
        assertEquals(WebPermissionActivity::class.java.name, startedClass())
        click("item_list")
        assertEquals(app.list.CheckListActivity::class.java.name, startedClass())
        click("resource_block")
        assertEquals(jp.syvozo.yuzubrowser.legacy.resblock.ResourceBlockListActivity::class.java.name, startedClass())
        click("search")
        // The search page's first preference opens the list of search URLs.
        shown().preferenceScreen.getPreference(0).performClick()
        assertEquals(SearchUrlListActivity::class.java.name, startedClass())
    }
}
