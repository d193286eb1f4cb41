package app.actions

import android.content.res.Resources
import app.R

/** Names from R.array.action_names, in the order of R.array.action_values. */
class ActionNameProvider(resources: Resources) {
    private val names = resources.getStringArray(R.array.action_names)
    private val values = resources.getIntArray(R.array.action_values)

    fun getName(key: Int): String? = names.getOrNull(values.indexOf(key))
}
