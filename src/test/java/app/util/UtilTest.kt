/*
 * Checks the utility extensions: punycode URL conversion, building intents from key-value pairs, a
 * click listener that drops quick repeats, resolving theme colours, tinting menu icons, and a
 * fragment's activity-result launcher. Clicks are timed with the shadow system clock, and the
 * activity result is delivered back through the shadow activity.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.PopupMenu
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UtilTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun urlHelpers() {
        // Only the host changes between punycode and Unicode; the scheme and path stay as they
        // are.
        assertEquals("http://例え.jp/a", normalizeUrl("http://xn--r8jz45g.jp/a"))
        assertEquals("例え.jp", "http://xn--r8jz45g.jp/".getUnicodeHost())
        assertEquals("http://xn--r8jz45g.jp/", "http://例え.jp/".toEncodedPunyUri())
    }

    @Test
    fun intentExtrasAndSafeClick() {
        // A pair with a null value is still added as an extra, so hasExtra is true for "none".
        val intent = createIntent(app, Activity::class.java, arrayOf("n" to 3, "s" to "text", "none" to null))
        assertEquals(3, intent.getIntExtra("n", 0))
        assertEquals("text", intent.getStringExtra("s"))
        assertTrue(intent.hasExtra("none"))

        var clicks = 0
        val view = View(app).apply { setOnSafeClickListener { clicks++ } }
        // The clock moves 1 s before the first click. Two clicks with no time between them count
        // once, and a click 600 ms later counts again, for a total of 2.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        view.performClick()
        assertEquals(2, clicks)
    }

    class ResultFragment : Fragment() {
        var result: ActivityResult? = null
        /**
         * The launcher is registered while the fragment is constructed, which is before the
         * fragment is created, as registering for activity results requires.
         */
        val launcher = registerActivityResult { result = it }
    }

    @Test
    fun themeColourMenuTintAndActivityResult() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The activity's theme must give a non-zero colour for colorControlNormal; 0 is only the
        // fallback.
        assertNotEquals(0, activity.resolveColorAttr(androidx.appcompat.R.attr.colorControlNormal, 0))
        val fragment = ResultFragment()
        // commitNow attaches the fragment at once, so it has a context for tinting and an activity
        // for launching.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        val menu = PopupMenu(activity, View(activity)).menu.apply { add("a").icon = GradientDrawable() }
        fragment.tintMenuIcons(menu)
        // Tinting must have set a colour filter on the item's icon.
        assertNotNull(menu.getItem(0).icon!!.colorFilter)

        fragment.launcher.launch(Intent("open"))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("open", started.intent.action)
        // The shadow delivers RESULT_OK for the started intent, and the launcher's callback stores
        // it in the fragment.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        assertEquals(Activity.RESULT_OK, fragment.result!!.resultCode)
    }
}
