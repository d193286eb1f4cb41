/*
 * Launches the launcher activity and checks that it is BrowserActivity, that its content view
 * carries a BrowserActivityBindingImpl, and that its injected fields are set after setup.
 */
package jp.syvozo.yuzubrowser.browser

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import binding.BrowserActivityBindingImpl
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {
    @Test
    fun launcherOpensWithLayoutAndInjectedFields() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup runs create, start, postCreate, resume and visible, so injection and the layout
        // are done before the checks.
        val controller = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup()
        val activity = controller.get()
        assertTrue(intent.component!!.className == BrowserActivity::class.java.name)
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertTrue(DataBindingUtil.getBinding<BrowserActivityBindingImpl>(root) is BrowserActivityBindingImpl)
        listOf(activity.browserDependency, activity.webViewFactory, activity.abpDatabase, activity.faviconManager,
            activity.browserService, activity.downloadDao, activity.permissionDao).forEach { assertNotNull(it) }
        activity.finish()
        // After finish, the rest of the lifecycle is driven so that destruction runs within the
        // test.
        controller.pause().stop().destroy()
    }
}
