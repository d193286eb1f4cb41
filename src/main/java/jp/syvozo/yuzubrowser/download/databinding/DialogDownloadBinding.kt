/*
 * Looks up the download dialog's name field, name label and confirm and cancel buttons once, when
 * bind wraps the inflated view. The private constructor leaves bind as the only way in, and
 * @JvmStatic lets Java call it on the class.
 */
package jp.syvozo.yuzubrowser.download.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import jp.syvozo.yuzubrowser.download.R

/** View binding for dialog_download. */
class DialogDownloadBinding private constructor(val root: View) {
    val etFileName: EditText = root.findViewById(R.id.etFileName)
    val tvFileName: TextView = root.findViewById(R.id.tvFileName)
    val tvConfirm: TextView = root.findViewById(R.id.tvConfirm)
    val tvCancel: TextView = root.findViewById(R.id.tvCancel)

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogDownloadBinding(view)
    }
}
