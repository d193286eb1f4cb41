package app.actions

/**
 * What one action does: its value from R.array.action_values, and for an action that opens an app
 * the app's "package/class" (for a shortcut, its intent's URI).
 */
data class ActionPayload(val id: Int = 0, val target: String? = null)
