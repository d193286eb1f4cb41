package broadcast

import android.content.Context
import android.content.Intent

/** Sends the app's broadcasts to its own package; init is called once with the application. */
class BroadcastSender private constructor(private val context: Context) {
    fun send(action: String) = context.sendBroadcast(Intent(action).setPackage(context.packageName))

    companion object {
        private var instance: BroadcastSender? = null

        @JvmStatic
        fun init(context: Context) {
            instance = BroadcastSender(context.applicationContext)
        }

        @JvmStatic
        fun getInstance() = instance!!
    }
}
