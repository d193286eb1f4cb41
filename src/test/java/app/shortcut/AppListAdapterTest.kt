/*
 * Checks that AppListAdapter resets a recycled row's icon when the row is reused for an app that
 * has an icon.
 */
package app.shortcut

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.resid.SecondIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppListAdapterTest {
    /**
     * Each entry gets the package name "p." followed by its label; an icon may be null.
     */
    private fun entry(label: String, icon: ColorDrawable?) = AppEntry().apply {
        setLabel(label)
        setPackageName("p.$label")
        setIcon(icon)
    }

    @Test
    fun reusedRowShowsTheIconOfAnAppThatHasOne() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = AppListAdapter(context, arrayListOf(entry("a", null), entry("b", ColorDrawable(0))))
        val parent = FrameLayout(context)
        // A fresh row for the app with no icon hides its icon view.
        val row = adapter.getView(0, null, parent)
        assertEquals(View.GONE, row.findViewById<View>(SecondIds.appIcon).visibility)
        // Reusing that row for the app with an icon must make the icon visible again instead of
        // keeping GONE.
        val reused = adapter.getView(1, row, parent)
        assertEquals(View.VISIBLE, reused.findViewById<View>(SecondIds.appIcon).visibility)
    }
}
