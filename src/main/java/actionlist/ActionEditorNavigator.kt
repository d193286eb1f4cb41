package actionlist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.ListFragment
import app.R
import app.actions.ActionItem
import app.actions.ActionManager
import app.actions.ActionManagerRegistry
import app.actions.ActionPayload
import app.callback.Callbacks
import app.factory.FragmentFactory
import app.shortcut.AppPickerFragment

/**
 * Lists the actions; the one tapped is stored at the slot list's position and the list screen
 * comes back. "Open app" first asks for the app (AppPickerFragment) and "Open shortcut" for a
 * shortcut (FragmentFactory's shortcut picker), both answered through the host's "app_picked"
 * fragment result.
 */
class ActionEditorNavigator : ListFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.setFragmentResultListener("app_picked", this) { _, result ->
            save(ActionPayload(result.getInt("type"), result.getString("target")))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, resources.getStringArray(R.array.action_names))
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        val value = resources.getIntArray(R.array.action_values)[position]
        if (value == OPEN_APP) {
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            parentFragmentManager.beginTransaction()
                .replace(R.id.container, AppPickerFragment.newInstance(value, launcher))
                .addToBackStack(null)
                .commit()
        } else if (value == OPEN_SHORTCUT) {
            parentFragmentManager.beginTransaction()
                .replace(R.id.container, FragmentFactory.newShortcutPicker(requireActivity() as Callbacks).fragment)
                .addToBackStack(null)
                .commit()
        } else {
            save(ActionPayload(value))
        }
    }

    private fun save(payload: ActionPayload) {
        val args = requireArguments()
        val manager = ActionManagerRegistry.getManager(requireContext(), args.getInt("type")) as ActionManager
        val list = manager.getActionList(args.getInt("id"))
        list[args.getInt("position")] = ActionItem(payload)
        list.save(requireContext())
        parentFragmentManager.setFragmentResult("detail_restart", Bundle())
        parentFragmentManager.popBackStack()
    }

    companion object {
        /** The value in R.array.action_values of the action that opens an app. */
        const val OPEN_APP = 4

        /** The value of the action that opens a shortcut (stored as its intent's URI). */
        const val OPEN_SHORTCUT = 5

        fun newInstance(type: Int, id: Int, position: Int): Fragment = ActionEditorNavigator().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putInt("id", id)
                putInt("position", position)
            }
        }
    }
}
