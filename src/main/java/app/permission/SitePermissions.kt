/*
 * Records, for one host, a PermissionState for each of four web page resources: camera,
 * microphone, MIDI system-exclusive and protected media ID, all starting unconfigured. grant and
 * deny both go through setResourceState, which maps each PermissionRequest resource string onto
 * its field. grantedResources turns the fields back into those strings, and the two has checks
 * read them for a requested set. The create factory builds and fills one in a single step, and the
 * class is Serializable so its mutable state can travel as a whole.
 */
package app.permission

import android.webkit.PermissionRequest
import java.io.Serializable

class SitePermissions(
    val host: String,
    var camera: PermissionState = PermissionState.UNCONFIGURED,
    var microphone: PermissionState = PermissionState.UNCONFIGURED,
    var midi: PermissionState = PermissionState.UNCONFIGURED,
    var mediaId: PermissionState = PermissionState.UNCONFIGURED,
) : Serializable {
    /**
     * Unknown resource strings are ignored, and a repeated string just writes the same state
     * again, so the last state written to a field wins.
     */
    private fun setResourceState(
        resources: Array<out String>,
        state: PermissionState,
    ) {
        resources.forEach { resource ->
            when (resource) {
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> camera = state
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> microphone = state
                PermissionRequest.RESOURCE_MIDI_SYSEX -> midi = state
                PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID -> mediaId = state
                else -> {}
            }
        }
    }

    /** Denies the [resources]. */
    fun deny(resources: Array<out String>) {
        setResourceState(resources, PermissionState.DENIED)
    }

    /** Grants the [resources]. */
    fun grant(resources: Array<out String>) {
        setResourceState(resources, PermissionState.GRANTED)
    }

    /**
     * Returns an array of resources that have been granted by this object.
     * The collection is appropriate to directly pass to a [PermissionRequest.grant] call.
     */
    fun grantedResources(): Array<String> =
        mutableListOf<String>()
            .apply {
                // The order is always camera, microphone, MIDI, then media ID, whatever order they
                // were granted in; for example, camera and mediaId granted gives a two-entry array
                // with video capture first.
                if (camera == PermissionState.GRANTED) add(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
                if (microphone == PermissionState.GRANTED) add(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
                if (midi == PermissionState.GRANTED) add(PermissionRequest.RESOURCE_MIDI_SYSEX)
                if (mediaId == PermissionState.GRANTED) add(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID)
            }.toTypedArray()

    /**
     * Determines if the specified [resources] are all granted.
     */
    fun hasAllGranted(resources: Array<out String>): Boolean {
        // Resources this class does not track count as granted, so an empty array, or one holding
        // only unknown strings, returns true. A single tracked resource that is denied or
        // unconfigured returns false at once.
        resources.forEach {
            val granted =
                when (it) {
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE ->
                        camera == PermissionState.GRANTED
                    PermissionRequest.RESOURCE_AUDIO_CAPTURE ->
                        microphone == PermissionState.GRANTED
                    PermissionRequest.RESOURCE_MIDI_SYSEX ->
                        midi == PermissionState.GRANTED
                    PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID ->
                        mediaId == PermissionState.GRANTED
                    else -> true
                }
            if (!granted) return false
        }
        return true
    }

    /**
     * Determines if any of the specified [resources] have a permission state that's unconfigured.
     */
    fun hasUnconfigured(resources: Array<out String>): Boolean {
        // Unknown resources never count as unconfigured, so an empty array returns false, and the
        // first unconfigured one ends the loop with true.
        resources.forEach {
            val notSetYet =
                when (it) {
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE ->
                        camera == PermissionState.UNCONFIGURED
                    PermissionRequest.RESOURCE_AUDIO_CAPTURE ->
                        microphone == PermissionState.UNCONFIGURED
                    PermissionRequest.RESOURCE_MIDI_SYSEX ->
                        midi == PermissionState.UNCONFIGURED
                    PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID ->
                        mediaId == PermissionState.UNCONFIGURED
                    else -> false
                }
            if (notSetYet) return true
        }
        return false
    }

    companion object {
        /** Factory method for creating a new [SitePermissions] object. */
        fun create(
            host: String,
            resources: Array<out String>,
            state: PermissionState = PermissionState.GRANTED,
        ): SitePermissions {
            // state defaults to GRANTED, so create(host, resources) marks every known resource in
            // the array granted and leaves the rest unconfigured.
            val permission = SitePermissions(host)
            permission.setResourceState(resources, state)
            return permission
        }
    }
}
