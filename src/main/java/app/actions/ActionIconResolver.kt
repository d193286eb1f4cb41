/*
 * Looks up an action's icon through two parallel resource arrays: the value at position i in
 * action_values selects the icon at position i in action_icons.
 */
package app.actions

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import app.R

class ActionIconResolver(resources: Resources) {
    private val iconArray = resources.obtainTypedArray(R.array.action_icons)
    /** action value --> index in [iconArray] */
    private val valueIndex = resources.getIntArray(R.array.action_values).let {
        // Later duplicates overwrite earlier ones; values [3, 7] map 7 to 1, so getIcon(7) returns
        // the icon at index 1.
        SparseIntArray(it.size).apply {
            it.forEachIndexed { i, v ->
                put(v, i)
            }
        }
    }

    fun getIcon(symbolicId: Int): Drawable? {
        val index = valueIndex[symbolicId, -1]
        return when {
            index < 0 -> null
            else -> iconArray.getDrawable(index)
        }
    }

    fun getFirstIcon(actionList: ActionList?): Drawable? {
        return when {
            actionList == null || actionList.size == 0 -> null
            else -> getIcon(actionList[0].value())
        }
    }
}
