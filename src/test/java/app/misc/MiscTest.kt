/*
 * A set of small platform and library helpers, each checked on its own. It covers HTTP/2 error
 * codes, the connectivity listener, okio streams, the cached main preferences, the SDK-based
 * resolver choice, Hilt component lookup, location permission, app-settings navigation, toasts,
 * keyboard hiding, and the title shown in the message view.
 */
package app.misc

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import app.device.KeyboardHelper
import app.device.isLocationGranted
import app.device.openAppSettings
import app.di.ComponentFinder
import app.resolver.modern.ModernServiceResolver
import app.sdk.SdkAwareProvider
import app.ui.feedback.MessageScrollView
import app.ui.feedback.showShortToast
import ba.JvmOkio
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import http2.ErrorCode
import network.ConnectivityMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import ui.MainPreferences
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class MiscTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun networkHelpers() {
        // Code 0x0b maps to ENHANCE_YOUR_CALM; 0x42 matches no constant, so fromCode returns null.
        assertEquals(ErrorCode.ENHANCE_YOUR_CALM, ErrorCode.fromCode(0x0b))
        assertNull(ErrorCode.fromCode(0x42))
        val events = mutableListOf<Boolean>()
        ConnectivityMonitor.getInstance().apply {
            register(app)
            setListener { events += it }
            // Two networks come up and one goes down, yet the listener has only one true. Losing a
            // network while another is still up sends nothing.
            onAvailable(ShadowNetwork.newInstance(1))
            onAvailable(ShadowNetwork.newInstance(2))
            onLost(ShadowNetwork.newInstance(1))
            assertEquals(listOf(true), events)
            onLost(ShadowNetwork.newInstance(2))
            unregister(app)
        }
        // Losing the last network adds the single false.
        assertEquals(listOf(true, false), events)
        val out = ByteArrayOutputStream()
        // Writes through a buffered sink into memory, then reads the same bytes back through a
        // buffered source.
        JvmOkio.buffer(JvmOkio.sink(out)).writeUtf8("okio").close()
        assertEquals("okio", JvmOkio.buffer(JvmOkio.source(out.toByteArray().inputStream())).readUtf8())
    }

    @Test
    fun preferencesSdkAndComponents() {
        // MainPreferences keeps the first app's preferences; each test has its own app.
        MainPreferences::class.java.getDeclaredField("preferences").run { isAccessible = true; set(null, null) }
        // commit() writes at once; the value must land in the "main_preference" file of the
        // current app.
        MainPreferences.getPreferences(app).edit().putString("k", "v").commit()
        assertEquals("v", app.getSharedPreferences("main_preference", 0).getString("k", null))
        // Under this test's SDK level, the provider picks ModernServiceResolver.
        assertTrue(SdkAwareProvider().createResolver() is ModernServiceResolver)
        val component = object : GeneratedComponent, Runnable { override fun run() {} }
        // The holder's generated component is the object that is both a GeneratedComponent and a
        // Runnable, so resolve must hand back that same instance.
        val holder = GeneratedComponentManager<Any> { component }
        assertSame(component, ComponentFinder.resolve(holder, Runnable::class.java))
        // A plain string is not a component holder, and resolve throws IllegalStateException for
        // it.
        assertThrows(IllegalStateException::class.java) { ComponentFinder.resolve("x", Runnable::class.java) }
    }

    @Test
    fun deviceHelpersAndFeedback() {
        assertFalse(app.isLocationGranted())
        // Location counts as granted only once ACCESS_FINE_LOCATION is granted through the shadow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(app.isLocationGranted())
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // openAppSettings must start the app-details settings screen for this package and show its
        // message as a toast.
        activity.openAppSettings("allow it")
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:${app.packageName}", intent.dataString)
        assertEquals("allow it", ShadowToast.getTextOfLatestToast())
        app.showShortToast("short")
        assertEquals("short", ShadowToast.getTextOfLatestToast())

        // Making the EditText the content view attaches it to a window, so the input method can
        // show and hide input for it.
        val edit = EditText(activity).also { activity.setContentView(it) }
        val imm = activity.getSystemService(InputMethodManager::class.java)
        imm.showSoftInput(edit, 0)
        KeyboardHelper.hideKeyboard(activity, edit)
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    @Test
    fun messageViewTrimsTitleAndUsesThemeTextColour() {
        // The AppCompat light theme lets textColorPrimary resolve for the view and for the
        // expected value below.
        val context = ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light)
        val title = (MessageScrollView(context, "x".repeat(2000)).getChildAt(0) as TextView)
        // A 2000-character message gives a title of exactly 1025 characters.
        assertEquals(1025, title.text.length)
        // The expected colour is read from the theme's textColorPrimary, and the typed array is
        // recycled after the read.
        val expected = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).run { getColorStateList(0)!!.also { recycle() } }
        assertEquals(expected.defaultColor, title.currentTextColor)
    }
}
