/*
 * Base of the browser activity that adds nothing to BaseActivity.
 */
package browserbase

import ui.BaseActivity

abstract class AbstractBrowserActivity : BaseActivity()
