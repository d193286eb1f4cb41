/*
 * Restarts the app in two steps. createIntent stores the caller's process id, and onCreate kills
 * that process, relaunches the package's launcher activity, then finishes and kills its own
 * process.
 */
package jp.syvozo.yuzubrowser.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class RestartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to -1 when the activity is started without createIntent.
        val pid = intent.getIntExtra("pid", -1)
        android.os.Process.killProcess(pid)

        applicationContext.run {
            startActivity(getLaunchIntent(this))
        }

        finish()
        android.os.Process.killProcess(android.os.Process.myPid())

    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, RestartActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("pid", android.os.Process.myPid())
            }
        }
    }
}

/**
 * The !! throws if the package has no launcher activity.
 */
private fun getLaunchIntent(context: Context): Intent = context.packageManager
    .getLaunchIntentForPackage(context.packageName)!!
    .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
