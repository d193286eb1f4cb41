/*
 * Robolectric tests drive the user-agent screens as a user would: they open them from the main
 * settings, type into dialogs and tap rows, then check what a rebuilt screen or a new browser tab
 * shows. The private helpers share one pattern. They idle the main looper so queued UI work runs,
 * take the newest AlertDialog, and read the RecyclerView that is child 1 of the fragment's
 * LinearLayout. rows() must lay that list out before any row can be clicked, because only then
 * does the RecyclerView have child views.
 */
package jp.syvozo.yuzubrowser.legacy.useragent

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import jp.syvozo.yuzubrowser.R
import jp.syvozo.yuzubrowser.browser.BrowserActivity
import jp.syvozo.yuzubrowser.legacy.settings.activity.MainSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class UserAgentTest {
    /**
     * Runs every task queued on the main looper, so dialog and list changes caused by the last
     * click take effect before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the most recent AlertDialog Robolectric has recorded; the cast fails if no dialog
     * has been shown yet.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /**
     * Clicks the preference with the given key in a freshly set-up MainSettingsActivity and
     * returns the Intent it started, so each test reaches its screen by the same route a user
     * takes.
     */
    private fun fromSettings(key: String): android.content.Intent {
        val settings = Robolectric.buildActivity(MainSettingsActivity::class.java).setup().get()
        (settings.supportFragmentManager.findFragmentById(android.R.id.content) as PreferenceFragmentCompat)
            .findPreference<Preference>(key)!!.performClick()
        return shadowOf(settings).nextStartedActivity
    }

    private fun layout(activity: UserAgentListActivity) =
        activity.supportFragmentManager.findFragmentById(android.R.id.content)!!.view as LinearLayout

    /**
     * Forces a measure and a 1000x2000 layout so the RecyclerView binds its rows, then reads each
     * row as "text1|text2", for example "Tablet|Mozilla/5.0 (Tablet)"; only rows that fit in that
     * layout are counted.
     */
    private fun rows(activity: UserAgentListActivity): List<String> = (layout(activity).getChildAt(1) as RecyclerView).let { rv ->
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        List(rv.childCount) { i ->
            rv.getChildAt(i).let { "${it.findViewById<TextView>(android.R.id.text1).text}|${it.findViewById<TextView>(android.R.id.text2).text}" }
        }
    }

    /**
     * Fills the name and string fields of the open dialog and presses OK; it idles first so the
     * dialog exists, and after so the list shows the change.
     */
    private fun enter(name: String, ua: String) {
        idle()
        dialog().findViewById<EditText>(R.id.user_agent_name).setText(name)
        dialog().findViewById<EditText>(R.id.user_agent_string).setText(ua)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun rowAction(activity: UserAgentListActivity, row: Int, action: Int) {
        // Called only to lay the list out, so that getChildAt(row) returns a view; in the test,
        // action 0 opens the edit dialog and action 1 the delete confirmation.
        rows(activity)
        (layout(activity).getChildAt(1) as RecyclerView).getChildAt(row).performClick()
        idle()
        assertTrue(dialog().isShowing)
        shadowOf(dialog()).clickOnItem(action)
        idle()
    }

    @Test
    fun addEditAndDeleteAreKeptAcrossRestarts() {
        val intent = fromSettings("user_agent_list")
        assertEquals(UserAgentListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(UserAgentListActivity::class.java, intent).setup().get()
        assertEquals(emptyList<String>(), rows(activity))
        // Child 0 of the layout is the add control; Phone is added before Desktop, so Phone is row
        // 0 and Desktop row 1.
        layout(activity).getChildAt(0).performClick()
        enter("Phone", "Mozilla/5.0 (Phone)")
        layout(activity).getChildAt(0).performClick()
        enter("Desktop", "Mozilla/5.0 (Desktop)")
        rowAction(activity, 0, 0)
        // The edit dialog opens already filled with the entry's current string.
        assertEquals("Mozilla/5.0 (Phone)", dialog().findViewById<EditText>(R.id.user_agent_string).text.toString())
        // The name is typed with spaces around it, and the final row reads "Tablet", so the name
        // is stored trimmed.
        enter(" Tablet ", "Mozilla/5.0 (Tablet)")
        rowAction(activity, 1, 1)
        // Confirms the delete of Desktop, leaving only the edited entry.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Tablet|Mozilla/5.0 (Tablet)"), rows(activity))

        // Built without the intent, this new activity must read the same single entry, which shows
        // the edits were stored.
        val again = Robolectric.buildActivity(UserAgentListActivity::class.java).setup().get()
        assertEquals(listOf("Tablet|Mozilla/5.0 (Tablet)"), rows(again))
    }

    @Test
    fun chosenUserAgentIsSentByNewTabs() {
        // Two agents are stored directly; in the picker below, item 2 selects Desktop and item 0
        // brings back the first tab's default string.
        f2.UserAgentSetting(org.robolectric.RuntimeEnvironment.getApplication())
            .save(listOf(UserAgent("Phone", "Mozilla/5.0 (Phone)"), UserAgent("Desktop", "Mozilla/5.0 (Desktop)")))
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        // tabs is read by reflection because it is not reachable from the test; the first tab's
        // string is the baseline for the last check.
        val tabs = browser.javaClass.getDeclaredField("tabs").apply { isAccessible = true }.get(browser) as app.tabs.WebTabManager
        val defaultUa = tabs.get(0).window.webView.settings.userAgentString

        val intent = fromSettings("user_agent")
        assertEquals(UserAgentSettingActivity::class.java.name, intent.component!!.className)
        val picker = Robolectric.buildActivity(UserAgentSettingActivity::class.java, intent).setup().get()
        assertEquals(picker.getString(R.string.user_agent), picker.title)
        idle()
        shadowOf(dialog()).clickOnItem(2)
        idle()
        // The picker closes itself once a choice is made.
        assertTrue(picker.isFinishing)
        // Only a tab opened after the choice is checked: tab 1 must send the Desktop string.
        shadowOf(browser).clickMenuItem(R.id.menu_new_tab)
        assertEquals("Mozilla/5.0 (Desktop)", tabs.get(1).window.webView.settings.userAgentString)

        val again = Robolectric.buildActivity(UserAgentSettingActivity::class.java).setup().get()
        idle()
        // The reopened picker marks item 2, so the choice was stored; choosing item 0 then gives
        // tab 2 the same default string as tab 0.
        assertEquals(2, dialog().listView.checkedItemPosition)
        shadowOf(dialog()).clickOnItem(0)
        idle()
        assertTrue(again.isFinishing)
        shadowOf(browser).clickMenuItem(R.id.menu_new_tab)
        assertEquals(defaultUa, tabs.get(2).window.webView.settings.userAgentString)
    }
}
