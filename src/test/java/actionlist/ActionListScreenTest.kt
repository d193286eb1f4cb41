/*
 * Robolectric tests that reach the action list screen from the settings root, as a user does, then
 * edit it through the UI and check what was stored. Helpers drain the main looper after steps, lay
 * out the RecyclerView so rows have view holders, and add an action by tapping the FAB and
 * choosing an editor row. One test adds, drags and deletes actions, then reopens the screen. The
 * other creates a shortcut action from a picked app's result.
 */
package actionlist

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionManager
import app.actions.ActionManagerRegistry
import app.shortcut.AppEntry
import app.shortcut.AppPickerFragment
import app.shortcut.ShortcutPickerFragment
import jp.syvozo.yuzubrowser.R
import jp.syvozo.yuzubrowser.legacy.settings.activity.MainSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActionListScreenTest {
    /**
     * Runs the tasks queued on the main looper, such as fragment transactions started by clicks,
     * so later checks see their results.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the button slot's list from the settings root, as a tap on its entry does. */
    private fun openFromSettings(): ActionListActivity {
        val settings = Robolectric.buildActivity(MainSettingsActivity::class.java).setup().get()
        val root = settings.supportFragmentManager.findFragmentById(android.R.id.content) as PreferenceFragmentCompat
        root.findPreference<Preference>("actions_button")!!.performClick()
        // Under Robolectric the click only records the started intent, so the target activity is
        // built from it by hand below.
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(ActionListActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ActionListActivity::class.java, intent).setup().get()
            .also { assertEquals(it.getString(R.string.actions), it.title) }
    }

    private fun ActionListActivity.shown() = supportFragmentManager.findFragmentById(R.id.container)!!

    /**
     * findViewHolderForAdapterPosition returns null for rows never laid out, so the list is first
     * measured and laid out into a 1000 by 2000 box.
     */
    private fun ActionListActivity.list() = findViewById<RecyclerView>(R.id.list).also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }

    private fun ActionListActivity.rows(): List<String> = list().let { rv ->
        List(rv.adapter!!.itemCount) { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.textView).text.toString() }
    }

    /** Taps the FAB and picks the editor's row [index]. */
    private fun ActionListActivity.add(index: Int) {
        findViewById<android.view.View>(R.id.fab).performClick()
        idle()
        val editor = shown() as ActionEditorNavigator
        editor.listView.performItemClick(editor.listView, index, 0)
        idle()
    }

    private fun installApp(pkg: String, label: String) {
        // Registers a package with one activity that matches a MAIN/LAUNCHER filter, so a launcher
        // query on the shadow package manager returns it under the given label.
        val pm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
        val app = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        val activity = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = app; nonLocalizedLabel = label }
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
        pm.addOrUpdateActivity(activity)
        pm.addIntentFilterForActivity(ComponentName(pkg, "$pkg.Main"), IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun actionsAddedReorderedAndDeletedAreKept() {
        installApp("org.zeta", "Zeta")
        installApp("org.alpha", "Alpha")
        val activity = openFromSettings()
        idle()
        activity.add(2) // Reload
        activity.add(3) // Open app: the picker lists the launcher apps by label
        val picker = activity.shown() as AppPickerFragment
        // The picker's adapter is set after the transaction. This loop polls up to 200 times, 20
        // ms apart (about four seconds), and idles the looper each round.
        repeat(200) { if (picker.listAdapter == null) { Thread.sleep(20); idle() } }
        val apps = picker.listAdapter!!
        // Rows come sorted by label, and a third launcher entry labelled Browser appears besides
        // the two installed apps.
        assertEquals(listOf("Alpha", "Browser", "Zeta"), List(apps.count) { (apps.getItem(it) as AppEntry).label })
        // Position 2 is Zeta, whose component later shows up as the saved target.
        picker.listView.performItemClick(picker.listView, 2, 0)
        idle()
        activity.add(0) // Go back
        assertEquals(listOf("Reload", "Open app", "Go back"), activity.rows())

        // Drag the last row to the top.
        val rv = activity.list()
        // ItemTouchHelper attaches itself as an item decoration, which is how it is found here.
        // Its callback is private, hence the reflection.
        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val from = rv.findViewHolderForAdapterPosition(2)!!
        val to = rv.findViewHolderForAdapterPosition(0)!!
        // onMove then onMoved replay a drag from position 2 to 0 without touch events, giving Go
        // back, Reload, Open app.
        callback.onMove(rv, from, to)
        callback.onMoved(rv, from, 2, to, 0, 0, 0)

        // Long press the middle row (Reload) and confirm.
        activity.list().findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Go back", "Open app"), activity.rows())

        // The stored list holds the two remaining entries in display order: one without a target,
        // then the Zeta launcher component.
        val saved = (ActionManagerRegistry.getManager(activity, ActionManagerRegistry.TYPE_BUTTON) as ActionManager).getActionList(0)
        assertEquals("""[{"id":1},{"id":4,"target":"org.zeta/org.zeta.Main"}]""", saved.toJson())
        // A new activity built from the same intent must read the rows back from storage.
        val reopened = Robolectric.buildActivity(ActionListActivity::class.java, activity.intent).setup().get()
        idle()
        assertEquals(listOf("Go back", "Open app"), reopened.rows())
    }

    @Test
    fun shortcutCreatedByPickedAppIsKept() {
        // Registers an activity that answers only ACTION_CREATE_SHORTCUT, so the shortcut picker
        // lists it.
        val pm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
        val app = ApplicationInfo().apply { packageName = "org.sc"; nonLocalizedLabel = "Maker" }
        pm.installPackage(PackageInfo().apply { packageName = "org.sc"; applicationInfo = app })
        pm.addOrUpdateActivity(ActivityInfo().apply { packageName = "org.sc"; name = "org.sc.Make"; applicationInfo = app; nonLocalizedLabel = "Maker" })
        pm.addIntentFilterForActivity(ComponentName("org.sc", "org.sc.Make"), IntentFilter(Intent.ACTION_CREATE_SHORTCUT))
        val activity = openFromSettings()
        idle()
        activity.add(4) // Open shortcut
        val picker = activity.shown() as ShortcutPickerFragment
        repeat(200) { if (picker.listAdapter == null) { Thread.sleep(20); idle() } }
        assertEquals(listOf("Maker"), List(picker.listAdapter!!.count) { (picker.listAdapter!!.getItem(it) as AppEntry).label })
        picker.listView.performItemClick(picker.listView, 0, 0)
        // The click starts the chosen activity for a result, and the test reads that request so it
        // can answer it.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, started.action)
        assertEquals("org.sc.Make", started.component!!.className)
        val shortcut = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/"))
        // The reply carries the shortcut intent under EXTRA_SHORTCUT_INTENT, the standard key for
        // a created shortcut.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut))
        idle()
        assertEquals(listOf("Open shortcut"), activity.rows())
        val saved = (ActionManagerRegistry.getManager(activity, ActionManagerRegistry.TYPE_BUTTON) as ActionManager).getActionList(0)
        assertEquals(shortcut.toUri(0), saved[0].payload.target)
    }
}
