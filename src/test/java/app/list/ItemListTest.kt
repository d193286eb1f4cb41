/*
 * Checks CheckListActivity, which keeps its items as a JSON array of [text, ticked] pairs in
 * checklist.json under the app's "pattern1" directory. Each case starts a fresh activity, acts on
 * its list, and reads the file straight back. A restart has to show what the file holds. A corrupt
 * file has to be logged under the ErrorReporter tag and still produce a row that opens no dialog.
 */
package app.list

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.widget.CheckBox
import android.widget.ListView
import app.resid.SecondIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ItemListTest {
    /**
     * setup() runs the activity up to resumed; its title must be the item_list string.
     */
    private fun start() = Robolectric.buildActivity(CheckListActivity::class.java).setup().get()
        .also { assertEquals(it.getString(jp.syvozo.yuzubrowser.R.string.item_list), it.title) }

    private fun file(context: Context) = File(context.getDir("pattern1", Context.MODE_PRIVATE), "checklist.json")

    /**
     * Measuring the list and laying it out at 1000 by 1000 creates its child rows, so getChildAt
     * and row clicks have views to work on.
     */
    private fun list(activity: CheckListActivity) = activity.findViewById<ListView>(SecondIds.itemList).apply {
        measure(0, 0)
        layout(0, 0, 1000, 1000)
    }

    @Test
    fun newItemsAreSavedAndReadBackAfterRestart() {
        val activity = start()
        activity.findViewById<android.view.View>(SecondIds.newButton).performClick()
        activity.findViewById<android.view.View>(SecondIds.newButton).performClick()
        assertEquals("""[["New item",false],["New item",false]]""", file(activity).readText())
        // A second activity reads the saved file and must show both new items.
        assertEquals(2, list(start()).adapter.count)
    }

    @Test
    fun untickingIsSavedAndLongPressThenOkDeletes() {
        val activity = start()
        activity.findViewById<android.view.View>(SecondIds.newButton).performClick()
        val box = list(activity).getChildAt(0).findViewById<CheckBox>(SecondIds.itemCheckBox)
        // The first tap ticks the box and saves true; the second tap unticks it and saves false.
        box.performClick()
        assertEquals("""[["New item",true]]""", file(activity).readText())
        box.performClick()
        assertEquals("""[["New item",false]]""", file(activity).readText())

        // The long press is called directly with a null view; only the position, 0, matters here.
        activity.onItemLongClick(list(activity), null, 0, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the dialog's positive-button handling finish before the file
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("[]", file(activity).readText())
        assertEquals(0, list(activity).adapter.count)
    }

    @Test
    fun corruptFileIsReportedAndItsRowIgnoresTaps() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // The JSON is cut off in the middle of a boolean, so it cannot be parsed.
        file(context).writeText("""[["a",tru""")
        val list = list(start())
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").isNotEmpty())
        assertEquals(1, list.adapter.count)
        // A tap on the row from the broken file must open no dialog.
        list.performItemClick(null, 0, 0)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
