/*
 * Looks up the four text views of a delete-confirmation layout once, in bind, so callers can reach
 * them as properties.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import app.R

/** Views of the layout download_history_delete. */
class DownloadHistoryDeleteBinding(val root: View, val tvTitle: TextView, val tvTips: TextView,
                                   val tvConfirm: TextView, val tvCancel: TextView) {
    companion object {
        /**
         * A missing id throws, because a null from findViewById cannot fill a non-null property.
         */
        @JvmStatic
        fun bind(v: View) = DownloadHistoryDeleteBinding(v, v.findViewById(R.id.tv_title), v.findViewById(R.id.tv_tips),
            v.findViewById(R.id.tv_confirm), v.findViewById(R.id.tv_cancel))
    }
}
