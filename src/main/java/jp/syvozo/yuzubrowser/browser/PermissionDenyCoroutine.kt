/*
 * Refuses a WebView permission request outright and does not use the coroutine scope.
 */
package jp.syvozo.yuzubrowser.browser

import android.webkit.PermissionRequest
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.permissionDenyCoroutine(request: PermissionRequest) {
    request.deny()
}
