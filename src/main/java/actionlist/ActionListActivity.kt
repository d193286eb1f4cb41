package actionlist

import android.os.Bundle
import app.R
import app.shortcut.AppEntry
import app.shortcut.AppPickerFragment
import ui.BaseActivity

/**
 * Hosts the action list of one slot (extras "type" and "id"), and over it the action editor and
 * the app picker, all in R.id.container.
 */
class ActionListActivity : BaseActivity(), AppPickerFragment.OnAppPickedListener {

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
}
