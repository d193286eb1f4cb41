/*
 * Hosts AbpListFragment as the whole content view; the fragment is added only on first creation.
 */
package jp.syvozo.yuzubrowser.adblock.ui.abp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class AbpListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself, and adding another
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, AbpListFragment()).commit()
        }
    }
}
