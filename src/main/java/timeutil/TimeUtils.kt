/*
 * Current wall-clock time in milliseconds since the Unix epoch.
 */
package timeutil

object TimeUtils {
    @JvmStatic
    fun currentTime() = System.currentTimeMillis()
}
