/*
 * create stores the title and message resource ids and the id in the arguments. onCreateDialog
 * reads them back from there, so they survive the dialog being recreated.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Asks OK/Cancel; OK passes the id back to the [ConfirmListener] shown beside it (in the same
 * fragment manager) or to its parent fragment.
 */
class ConfirmDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // On OK, firstNotNullOf throws when neither the parent fragment nor any fragment in this
        // manager is a ConfirmListener; Cancel only dismisses the dialog.
        return AlertDialog.Builder(activity)
            .setTitle(args.getInt("title"))
            .setMessage(args.getInt("message"))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                (parentFragment as? ConfirmListener ?: parentFragmentManager.fragments.firstNotNullOf { it as? ConfirmListener })
                    .onConfirm(args.getInt("id"))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    interface ConfirmListener {
        fun onConfirm(id: Int)
    }

    companion object {
        /**
         * Title and message must be string resource ids, since they are read back with getInt and
         * passed to setTitle and setMessage.
         */
        fun create(context: Context?, title: Int, message: Int, id: Int) = ConfirmDialog().apply {
            arguments = Bundle().apply { putInt("title", title); putInt("message", message); putInt("id", id) }
        }
    }
}
