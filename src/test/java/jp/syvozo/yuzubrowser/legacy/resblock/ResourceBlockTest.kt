/*
 * Exercises the resource block list activity and the browser's use of its rules under Robolectric.
 * Rules are added, edited and deleted through dialogs or written directly with ResourceCache. Each
 * change is checked in the live list and again in a freshly started activity, which can only show
 * what was saved. The last test saves rules and asks the browser's WebViewClient whether it
 * intercepts requests for matching and non-matching URLs.
 */
package jp.syvozo.yuzubrowser.legacy.resblock

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.checker.CheckerListFragment
import app.checker.ResourceCache
import app.checker.normal.NormalChecker
import app.resid.SecondIds
import jp.syvozo.yuzubrowser.browser.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import resource.ResourceChecker

@RunWith(RobolectricTestRunner::class)
class ResourceBlockTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Starting a second activity is how persistence is checked, since it shows only what was
     * saved.
     */
    private fun start(intent: Intent? = null) = Robolectric.buildActivity(ResourceBlockListActivity::class.java, intent).setup().get().also { idle() }

    private fun list(activity: ResourceBlockListActivity) = activity.findViewById<RecyclerView>(app.R.id.list)

    /**
     * Idles first so pending list updates are laid out; every row is expected to be a TextView
     * holding the rule text.
     */
    private fun titles(activity: ResourceBlockListActivity): List<String> {
        idle()
        val list = list(activity)
        return List(list.childCount) { (list.getChildAt(it) as TextView).text.toString() }
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Searches the dialog's view tree depth first and returns the first EditText, or null if there
     * is none.
     */
    private fun edit(view: View = dialog().window!!.decorView): EditText? =
        view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }

    /** Types [text] (unless null) into the open dialog and presses OK. */
    private fun ok(text: String? = null) {
        text?.let { edit()!!.setText(it) }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun save(vararg rules: NormalChecker) = ResourceCache(context).apply { rules.forEach { addItem(it) }; save(context) }

    @Test
    fun addEditAndDeleteAreKeptAfterRestart() {
        val activity = start()
        activity.findViewById<View>(app.R.id.fab).performClick()
        idle()
        // OK in the dialog opened by the fab adds the typed text as a rule.
        ok("https://ads.example/")
        assertEquals(listOf("https://ads.example/"), titles(start()))

        // Tapping a row opens a dialog prefilled with the rule, and OK replaces the rule in place.
        list(activity).getChildAt(0).performClick()
        idle()
        assertEquals("https://ads.example/", edit()!!.text.toString())
        ok("ads.example")
        assertEquals(listOf("ads.example"), titles(activity))
        assertEquals(listOf("ads.example"), titles(start()))

        // A long click opens a dialog whose OK deletes the rule.
        list(activity).getChildAt(0).performLongClick()
        idle()
        ok()
        assertEquals(listOf<String>(), titles(activity))
        assertEquals(listOf<String>(), titles(start()))
    }

    @Test
    fun emptyOrInvalidRuleIsNotAdded() {
        val activity = start()
        activity.findViewById<View>(app.R.id.fab).performClick()
        idle()
        ok("")
        activity.findViewById<View>(app.R.id.fab).performClick()
        idle()
        ((edit()!!.parent as ViewGroup).getChildAt(1) as CheckBox).isChecked = true
        // With the check box beside the text ticked, "([" is rejected, as was the empty text
        // before it, so the list stays empty.
        ok("([")
        assertEquals(listOf<String>(), titles(activity))
    }

    @Test
    fun swipeDeleteThenUndoBringsTheRuleBack() {
        // Rules saved before the activity starts are listed in saved order.
        save(NormalChecker(ResourceChecker(), "a", false), NormalChecker(ResourceChecker(), "b", false))
        val activity = start()
        val fragment = activity.supportFragmentManager.findFragmentById(SecondIds.CONTAINER) as CheckerListFragment
        shadowOf(activity).clickMenuItem(app.R.id.menu_swipe)
        assertTrue(fragment.isSwipeEnabled)
        // Calls the swipe callback directly for the first row instead of simulating a gesture;
        // swipe mode is switched on through the menu first.
        fragment.onItemSwiped(list(activity).findViewHolderForAdapterPosition(0)!!, 0)
        assertEquals(listOf("b"), titles(activity))
        // The snackbar's action undoes the swipe and puts a back first, and a new activity reads
        // the same order.
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertEquals(listOf("a", "b"), titles(activity))
        assertEquals(listOf("a", "b"), titles(start()))
    }

    @Test
    fun blockImageIntentOpensTheEditDialogWithTheUrl() {
        val intent = Intent("jp.syvozo.yuzubrowser.action.action_block_image").setPackage(context.packageName)
            .putExtra(Intent.EXTRA_TEXT, "https://img.example/a.png")
        // The action resolves to this activity within the app's package; started with it, the
        // activity opens the edit dialog filled from EXTRA_TEXT.
        assertEquals(ResourceBlockListActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val activity = start(intent)
        assertEquals("https://img.example/a.png", edit()!!.text.toString())
        ok()
        assertEquals(listOf("https://img.example/a.png"), titles(activity))
    }

    /**
     * A minimal GET for a subresource where only the URL varies.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun browserAnswersMatchingRequestsWithAnEmptyResponse() {
        save(NormalChecker(ResourceChecker(), "ads.example", false), NormalChecker(ResourceChecker(), "\\.gif$", true))
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        val webView = browser.tabs.get(0).window.webView
        val client = shadowOf(webView).webViewClient
        // A non-null response means the request was blocked: ads.example is found in the first
        // URL, \\.gif$ matches x.gif but not x.gif.png because $ anchors at the end, and a.png
        // matches neither rule.
        assertNotNull(client.shouldInterceptRequest(webView, request("https://ads.example/banner.png")))
        assertNotNull(client.shouldInterceptRequest(webView, request("https://example.com/x.gif")))
        assertNull(client.shouldInterceptRequest(webView, request("https://example.com/x.gif.png")))
        assertNull(client.shouldInterceptRequest(webView, request("https://example.com/a.png")))
    }
}
