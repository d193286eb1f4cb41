package task

import callback.TabCloseCallback
import jp.syvozo.yuzubrowser.browser.BrowserActivity

/**
 * Closes one tab of the activity when executed.
 */
abstract class BaseCloseTask(protected val activity: BrowserActivity, protected val listener: TabCloseCallback) {
    abstract fun execute()
}
