/*
 * Maps the resources a WebView PermissionRequest asks for to Android runtime permission names.
 * Audio capture maps to RECORD_AUDIO, video capture maps to CAMERA, and every other resource adds
 * nothing. The list follows request order and is empty when no resource needs a runtime
 * permission.
 */
package app.uri

import android.Manifest
import android.webkit.PermissionRequest

fun PermissionRequest.mapToAndroidPermissions(): kotlin.collections.List<kotlin.String?> {
    val ret: kotlin.collections.ArrayList<kotlin.String?> = kotlin.collections.ArrayList()
    val resources: Array<kotlin.String> = this.getResources()
    for (r in resources) {
        var perm: kotlin.collections.List<kotlin.String?>
        when (r) {
            PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                perm = listOf(Manifest.permission.RECORD_AUDIO)
            }
            PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                perm = listOf(Manifest.permission.CAMERA)
            }
            "android.webkit.resource.PROTECTED_MEDIA_ID" -> {
                perm = emptyList<kotlin.String?>()
            }
            "android.webkit.resource.MIDI_SYSEX" -> {
                perm = emptyList<kotlin.String?>()
            }
            else -> {
                perm = emptyList<kotlin.String?>()
            }
        }
        ret.addAll(perm)
    }
    return ret
}
