/*
 * Robolectric tests cover the text-encoding list in two ways: editing it from the main settings,
 * with the edits kept across restarts, and picking an encoding from the browser menu so that every
 * tab's WebView uses it. The helpers idle the main looper, take the newest AlertDialog, and lay
 * out the RecyclerView that is child 1 of the fragment's LinearLayout before reading or clicking
 * its rows. In the second test the picker's result is handed to the browser through receiveResult,
 * since Robolectric does not deliver activity results by itself.
 */
package jp.syvozo.yuzubrowser.legacy.webencode

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import jp.syvozo.yuzubrowser.R
import jp.syvozo.yuzubrowser.browser.BrowserActivity
import jp.syvozo.yuzubrowser.legacy.settings.activity.MainSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class WebTextEncodeTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    private fun list(activity: WebTextEncodeListActivity): RecyclerView {
        val layout = activity.supportFragmentManager.findFragmentById(android.R.id.content)!!.view as LinearLayout
        return layout.getChildAt(1) as RecyclerView
    }

    /**
     * Measures the list and lays it out at 1000x2000 so its rows are bound, then returns each
     * row's text; every row view is itself a TextView.
     */
    private fun rows(activity: WebTextEncodeListActivity): List<String> = list(activity).let { rv ->
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        List(rv.childCount) { (rv.getChildAt(it) as android.widget.TextView).text.toString() }
    }

    /**
     * Types into the dialog's single field and confirms it; the same dialog serves both for adding
     * and for editing.
     */
    private fun enter(text: String) {
        idle()
        dialog().findViewById<EditText>(R.id.encode_edit_text).setText(text)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun openRowAction(activity: WebTextEncodeListActivity, row: Int, action: Int) {
        // Called only to lay the list out so the row view exists; action 0 edits the row and
        // action 1 deletes it.
        rows(activity)
        list(activity).getChildAt(row).performClick()
        idle()
        shadowOf(dialog()).clickOnItem(action)
        idle()
    }

    @Test
    fun settingsEditTheListWhichIsKeptAcrossRestarts() {
        val settings = Robolectric.buildActivity(MainSettingsActivity::class.java).setup().get()
        (settings.supportFragmentManager.findFragmentById(android.R.id.content) as PreferenceFragmentCompat)
            .findPreference<androidx.preference.Preference>("web_text_encode")!!.performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(WebTextEncodeListActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(WebTextEncodeListActivity::class.java, intent).setup().get()
        // A fresh list starts with three default encodings in this order.
        assertEquals(listOf("UTF-8", "Shift_JIS", "EUC-JP"), rows(activity))
        (activity.supportFragmentManager.findFragmentById(android.R.id.content)!!.view as LinearLayout).getChildAt(0).performClick()
        // Adding appends at the end, so the list becomes UTF-8, Shift_JIS, EUC-JP, ISO-2022-JP.
        enter("ISO-2022-JP")
        openRowAction(activity, 1, 0)
        assertEquals("Shift_JIS", dialog().findViewById<EditText>(R.id.encode_edit_text).text.toString())
        // Editing row 1 replaces Shift_JIS in place with windows-31j.
        enter("windows-31j")
        // Deleting row 0 drops UTF-8, so windows-31j moves to the top.
        openRowAction(activity, 0, 1)
        assertEquals(listOf("windows-31j", "EUC-JP", "ISO-2022-JP"), rows(activity))

        // Rebuilt without the intent, the activity reads back the same stored list.
        val again = Robolectric.buildActivity(WebTextEncodeListActivity::class.java).setup().get()
        assertEquals(listOf("windows-31j", "EUC-JP", "ISO-2022-JP"), rows(again))
    }

    @Test
    fun pickedEncodingIsSetOnEveryWebView() {
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        // One tab is opened before the pick and one after, so both the tabs already open and a new
        // tab are checked.
        shadowOf(browser).clickMenuItem(R.id.menu_new_tab)
        shadowOf(browser).clickMenuItem(R.id.menu_text_encoding)
        val started = shadowOf(browser).nextStartedActivityForResult
        assertEquals(WebTextEncodeSettingActivity::class.java.name, started.intent.component!!.className)

        val picker = Robolectric.buildActivity(WebTextEncodeSettingActivity::class.java, started.intent).setup().get()
        assertEquals(picker.getString(R.string.text_encoding), picker.title)
        idle()
        // Item 2 is the encoding every tab must then carry, EUC-JP.
        shadowOf(dialog()).clickOnItem(2)
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(browser).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        shadowOf(browser).clickMenuItem(R.id.menu_new_tab)
        val tabs = browser.tabs
        // Three tabs: the first one, the one opened before picking, and the one opened after.
        assertEquals(3, tabs.size())
        for (i in 0 until tabs.size()) assertEquals("EUC-JP", tabs.get(i).window.webView.settings.defaultTextEncodingName)
    }
}
