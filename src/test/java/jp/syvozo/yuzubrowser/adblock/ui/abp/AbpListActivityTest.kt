/*
 * Drives AbpListFragment inside AbpListActivity through its UI. The root layout's first child
 * opens an input dialog, the second child is the ListView, and each row click opens a menu dialog.
 * After each action the test waits on the list adapter and then reads the fragment's DAO, so both
 * the shown list and the stored URLs are checked.
 */
package jp.syvozo.yuzubrowser.adblock.ui.abp

import adblockres.ResId
import android.app.AlertDialog
import android.os.Looper
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AbpListActivityTest {
    private val activity = Robolectric.buildActivity(AbpListActivity::class.java).setup().get()
    private val fragment = activity.supportFragmentManager.fragments.single() as AbpListFragment
    private val root = fragment.requireView() as LinearLayout
    private val list = root.getChildAt(1) as ListView

    /**
     * Runs up to 200 rounds of main-looper idling with 10 ms sleeps between them. On timeout it
     * returns quietly, and the assertions that follow report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    private fun stored() = runBlocking { fragment.dao.getAll().map { it.url } }

    /**
     * Idles first so a dialog posted by the preceding click is already shown.
     */
    private fun latestDialog(): AlertDialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun enterUrl(url: String) {
        val dialog = latestDialog()
        dialog.findViewById<EditText>(ResId.input).setText(url)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    private fun add(url: String) {
        root.getChildAt(0).performClick()
        enterUrl(url)
    }

    /**
     * As the test below uses it, menu item 0 edits the row, item 1 moves row 1 ahead of row 0, and
     * item 2 deletes the row.
     */
    private fun menu(position: Int, item: Int) {
        list.performItemClick(null, position, 0)
        latestDialog().listView.performItemClick(null, item, 0)
    }

    @Test
    fun entryIsAddedEditedMovedAndDeleted() {
        add("https://a.example/list.txt")
        waitFor { list.adapter.count == 1 }
        assertEquals(listOf("https://a.example/list.txt"), stored())

        menu(0, 0)
        assertEquals("https://a.example/list.txt", latestDialog().findViewById<EditText>(ResId.input).text.toString())
        enterUrl("https://b.example/list.txt")
        waitFor { list.adapter.getItem(0) == "https://b.example/list.txt" }
        assertEquals(listOf("https://b.example/list.txt"), stored())

        add("https://c.example/list.txt")
        waitFor { list.adapter.count == 2 }
        menu(1, 1)
        waitFor { list.adapter.getItem(0) == "https://c.example/list.txt" }
        assertEquals(listOf("https://c.example/list.txt", "https://b.example/list.txt"), stored())

        menu(0, 2)
        waitFor { list.adapter.count == 1 }
        assertEquals(listOf("https://b.example/list.txt"), stored())
    }

    @Test
    fun emptyUrlIsRefused() {
        root.getChildAt(0).performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI, latestDialog().findViewById<EditText>(ResId.input).inputType)
        enterUrl("")
        // Always runs all 200 rounds, giving any asynchronous write time to land before the test
        // asserts that nothing was stored.
        waitFor { false }
        assertEquals(emptyList<String>(), stored())
        assertEquals(0, list.adapter.count)
    }
}
