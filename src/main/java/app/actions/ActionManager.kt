package app.actions

import android.content.Context

/**
 * The slots of one type, each an [ActionList] kept as JSON in the preferences file [prefsName]
 * under the slot's id. [actionCount] is the number of actions a slot takes.
 */
class ActionManager(private val context: Context, private val prefsName: String, val actionCount: Int) {
    fun getActionList(id: Int): ActionList {
        val json = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(id.toString(), null)
        val list = if (json == null) ActionList() else ActionList(json)
        list.prefsName = prefsName
        list.prefsKey = id.toString()
        return list
    }
}
