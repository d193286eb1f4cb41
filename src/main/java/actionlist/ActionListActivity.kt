package actionlist

import android.content.Intent
import android.os.Bundle
import app.R
import app.callback.Callbacks
import app.shortcut.AppEntry
import app.shortcut.AppPickerFragment
import ui.BaseActivity

/**
 * Hosts the action list of one slot (extras "type" and "id"), and over it the action editor and
 * the app and shortcut pickers, all in R.id.container.
 */
class ActionListActivity : BaseActivity(), AppPickerFragment.OnAppPickedListener, Callbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.action_list_activity)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ActionListFragment.newInstance(intent.getIntExtra("type", 0), intent.getIntExtra("id", 0)))
                .commit()
        }
    }

    /** Goes back to the editor, which stores the picked app as "package/class". */
    override fun onAppPicked(type: Int, appEntry: AppEntry) {
        supportFragmentManager.popBackStack()
        supportFragmentManager.setFragmentResult("app_picked", Bundle().apply {
            putInt("type", type)
            putString("target", appEntry.packageName + "/" + appEntry.className)
        })
    }

    /** Goes back to the editor, which stores the created shortcut's intent as a URI. */
    override fun onShortcutCreated(data: Intent) {
        supportFragmentManager.popBackStack()
        supportFragmentManager.setFragmentResult("app_picked", Bundle().apply {
            putInt("type", ActionEditorNavigator.OPEN_SHORTCUT)
            putString("target", data.getParcelableExtra<Intent>(Intent.EXTRA_SHORTCUT_INTENT)?.toUri(0))
        })
    }
}
