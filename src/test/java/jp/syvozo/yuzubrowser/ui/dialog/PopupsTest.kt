package jp.syvozo.yuzubrowser.ui.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.theme.ThemeManager
import jp.syvozo.yuzubrowser.browser.BrowserActivity
import jp.syvozo.yuzubrowser.legacy.browser.FinishAlertDialog
import jp.syvozo.yuzubrowser.ui.RestartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import settings.PreferenceHolder
import ui.MainPreferences

@RunWith(RobolectricTestRunner::class)
class PopupsTest {
    private val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
    private val results = mutableListOf<Int>()

    private fun click(view: android.view.View) {
        SystemClock.sleep(700)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun openExternalAppAsksAndReportsConfirmAndCancel() {
        val dialog = OpenExternalAppDialog.getOrCreate(browser).setResultListener { results += it }
            .setMessages(R.string.open_external_app_title, R.string.open_external_app_message)
        dialog.showPopupWindow()
        val content = dialog.contentView
        assertEquals("This link asks to leave the browser and open another app.", content.findViewById<TextView>(R.id.tv_t_content).text)
        assertEquals("Open", content.findViewById<TextView>(R.id.tv_confirm).text)
        click(content.findViewById(R.id.tv_confirm))
        assertFalse(dialog.isShowing)
        dialog.showPopupWindow()
        click(content.findViewById(R.id.tv_cancel))
        assertEquals(listOf(0, 1), results)
        // A new activity gets a popup of its own.
        val other = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        assertTrue(OpenExternalAppDialog.getOrCreate(other) !== dialog)
    }

    @Test
    fun tabDeleteConfirmReportsConfirmAndCancel() {
        val dialog = TabDeleteConfirmDialog(browser).setResultListener { results += it }
        dialog.showPopupWindow()
        assertTrue(dialog.isShowing)
        assertEquals("Close this tab?", (dialog.contentView as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text })
        click(dialog.contentView.findViewById(R.id.tv_confirm))
        dialog.showPopupWindow()
        click(dialog.contentView.findViewById(R.id.tv_cancel))
        assertEquals(listOf(0, 1), results)
    }

    @Test
    fun themeChoiceIsStoredAndRestarts() {
        val dialog = ThemeSettingDialog(browser).setResultListener {
            ThemeManager.getInstance()?.darkMode = it == 1
            browser.startActivity(RestartActivity.createIntent(browser))
        }
        dialog.showPopupWindow()
        val light = dialog.contentView.findViewById<CompoundButton>(R.id.light_theme)
        assertTrue(light.isChecked && light.text == "Light")
        click(dialog.contentView.findViewById(R.id.dark_theme))
        assertTrue(MainPreferences.getPreferences(browser).getBoolean("dark_mode", false))
        val restart = shadowOf(browser).nextStartedActivity
        assertEquals(RestartActivity::class.java.name, restart.component!!.className)
        // The restart relaunches the app's launcher.
        val restarter = Robolectric.buildActivity(RestartActivity::class.java, restart).setup().get()
        assertEquals(BrowserActivity::class.java.name, shadowOf(restarter).nextStartedActivity.component!!.className)
        click(dialog.contentView.findViewById(R.id.close_button))
        assertFalse(dialog.isShowing)
    }

    class Host : AppCompatActivity(), FinishAlertDialog.OnButtonClickListener {
        val calls = mutableListOf<Pair<Int, Int>>()
        override fun onPositiveButtonClick(tabIndex: Int, value: Int) { calls += tabIndex to value }
        override fun onNeutralButtonClick(tabIndex: Int, oldValue: Int) { calls += tabIndex to -oldValue }
    }

    @Test
    fun finishOptionsOkStoresTickedBitsKeepsTabCheckAndCallsHost() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        PreferenceHolder.finishFlags.set(0x1000)
        PreferenceHolder.tabCheckPreference.set(true)
        FinishAlertDialog(host, true).setTabIndex(2).show()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<CheckBox>(R.id.apply_tab_check).isChecked)
        assertEquals("Do these on exit:", dialog.findViewById<TextView>(R.id.message).text)
        dialog.findViewById<CheckBox>(R.id.apply_general).isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0x1001, PreferenceHolder.finishFlags.get())
        assertEquals(0x1001, MainPreferences.getPreferences(host).getInt("finish_alert_default", 0))
        assertEquals(listOf(2 to 0x1001), host.calls)
    }
}
