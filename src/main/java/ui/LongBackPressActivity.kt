/*
 * Splits back-key presses into short and long presses. The first back down starts a main-thread
 * timer, and if that timer fires before release, onLongPress runs. A release within the long-press
 * timeout calls handleBackPress instead. onBackPressed is left empty, so back navigation happens
 * only through handleBackPress.
 */
package ui

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewConfiguration

@SuppressLint("Registered")
open class LongBackPressActivity : BaseActivity() {

    private val longPressTimeout = ViewConfiguration.getLongPressTimeout()
    private val handler = Handler(Looper.getMainLooper())
    private var backPressed = false
    private var pressTime: Long = 0
    private val longPressRunnable = Runnable {
        onLongPress()
    }

    open fun onLongPress() {
    }

    open fun handleBackPress() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
    }

    @Suppress("unused")
    fun cancelLongPress() {
        handler.removeCallbacks(longPressRunnable)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event)
        }
        when (event.action) {

            KeyEvent.ACTION_DOWN -> {
                // Holding the key can send more down events, and this flag stops them from
                // restarting the timer or the start time.
                if (!backPressed) {

                    backPressed = true
                    pressTime = System.currentTimeMillis()
                    handler.postDelayed(longPressRunnable, longPressTimeout.toLong())
                }
            }

            KeyEvent.ACTION_UP -> {

                handler.removeCallbacks(longPressRunnable)
                backPressed = false
                // For example, with a 500 ms timeout, a release at 300 ms goes back, but a release
                // at 700 ms only cancels, since the long press already fired.
                if (System.currentTimeMillis() - pressTime < longPressTimeout) {

                    handleBackPress()
                }
                // Returning true consumes the up event, so the framework does not handle back a
                // second time.
                return true
            }

            else -> {

                // Any other action cancels the pending long press and resets the state for the
                // next down.
                handler.removeCallbacks(longPressRunnable)
                backPressed = false
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
