/*
 * Declares suspending permission waits and callback-based resource requests for an origin.
 */
package app.permission

interface PermissionHandler {
    suspend fun awaitPermissions(permissions: List<String>): Boolean

    fun requestResources(
        origin: String,
        resources: Array<String>,
        callback: (Boolean) -> Unit,
    )
}
