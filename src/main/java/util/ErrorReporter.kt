/*
 * Logs a throwable at error level, with its message and stack trace.
 */
package util

import android.util.Log

object ErrorReporter {
    @JvmStatic
    fun report(t: Throwable) {
        Log.e("ErrorReporter", t.message, t)
    }
}
