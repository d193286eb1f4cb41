/*
 * Builds a new ActionManager on each call, naming it by type and sizing it from actionCounts.
 */
package app.actions

import android.content.Context

/** The slot types, each with its own [ActionManager]. */
object ActionManagerRegistry {
    const val TYPE_BUTTON = 1
    const val TYPE_GESTURE = 2

    private val actionCounts = mapOf(TYPE_BUTTON to 5, TYPE_GESTURE to 3)

    /**
     * A type missing from actionCounts makes getValue throw.
     */
    @JvmStatic
    fun getManager(context: Context, type: Int): Any =
        ActionManager(context.applicationContext, "actions_$type", actionCounts.getValue(type))
}
