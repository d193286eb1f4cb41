/*
 * Gets two kinds of consent for web pages: awaitPermissions suspends until Android's runtime
 * permission prompt answers, and requestResources asks the user in a dialog and answers through a
 * callback. WebClient asks the dialog first and then awaitPermissions before it grants a page's
 * request.
 */
package jp.syvozo.yuzubrowser.browser

import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.permission.PermissionHandler
import jp.syvozo.yuzubrowser.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Asks the user about a site's request in a dialog, and Android for the permissions it needs. */
class DialogPermissionHandler(private val activity: ComponentActivity) : PermissionHandler {
    override suspend fun awaitPermissions(permissions: List<String>): Boolean {
        // Returns true with no prompt when every permission is already held, which includes an
        // empty list.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) return true
        return suspendCoroutine { cont ->
            activity.activityResultRegistry.register("web_permissions", ActivityResultContracts.RequestMultiplePermissions()) {
                // True only when each requested permission was granted.
                cont.resume(it.values.all { granted -> granted })
            }.launch(permissions.toTypedArray())
        }
    }

    override fun requestResources(origin: String, resources: Array<String>, callback: (Boolean) -> Unit) {
        // Not cancelable, so the callback runs once, from OK or Cancel.
        AlertDialog.Builder(activity).setTitle(origin).setCancelable(false)
            .setMessage(activity.getString(R.string.permission_request_message, resources.joinToString()))
            .setPositiveButton(android.R.string.ok) { _, _ -> callback(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback(false) }
            .show()
    }
}
