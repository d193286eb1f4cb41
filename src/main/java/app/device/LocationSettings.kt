package app.device

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import app.ui.feedback.showLongToast

/** Check if location permission is granted. */
fun Context.isLocationGranted(): Boolean =
    checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

/** Open app settings page and show a toast message with the given [text]. */
fun Context.openAppSettings(text: CharSequence) {
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI built from this app's package name opens this app's own details
            // page.
            data = Uri.fromParts("package", packageName, null)
        },
    )
    showLongToast(text)
}
