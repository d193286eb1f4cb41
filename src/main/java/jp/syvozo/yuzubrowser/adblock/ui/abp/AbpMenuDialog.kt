/*
 * Shows a menu of the items in ResArray.menuItems for one entry and reports the chosen item, with
 * that entry's index and DownloadItem, to the parent fragment. newInstance packs the index and
 * entity into the arguments Bundle, and onCreateDialog reads them back for the click handler,
 * which maps the item position to edit, move or delete. The listener is set in onAttach and
 * cleared in onDetach, so it is there only while the dialog is attached.
 */
package jp.syvozo.yuzubrowser.adblock.ui.abp

import adblockres.ResArray
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.download.model.DownloadItem

class AbpMenuDialog : DialogFragment() {
    private var listener: OnAbpMenuListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments exist only when the dialog was made through newInstance; without them the
        // dialog fails at creation.
        val bundle = arguments ?: throw IllegalArgumentException()

        val builder = AlertDialog.Builder(activity)
        builder.setItems(ResArray.menuItems) { dialog, which ->
            onItemClicked(bundle, this@AbpMenuDialog, dialog, which)
        }
        builder.setNegativeButton(android.R.string.cancel, null)

        return builder.create()
    }

    private fun onItemClicked(arg: Bundle, dialog: AbpMenuDialog, dialogInterface: DialogInterface, i: Int) {
        val index = arg.getInt("index")
        val entity = arg.getParcelable<DownloadItem>("entity")!!
        // Position 0 is edit, 1 is move and 2 is delete, which is not the order the interface
        // declares them in; any other position is ignored.
        when (i) {
            0 -> dialog.listener!!.onEditEntry(index, entity)
            1 -> dialog.listener!!.onMoveEntry(index, entity)
            2 -> dialog.listener!!.onDeleteEntry(index, entity)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement OnAbpMenuListener, or this cast throws on attach.
        listener = parentFragment as OnAbpMenuListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnAbpMenuListener {
        fun onEditEntry(index: Int, entity: DownloadItem)

        fun onDeleteEntry(index: Int, entity: DownloadItem)

        fun onMoveEntry(index: Int, entity: DownloadItem)
    }

    companion object {

        /**
         * Stores the index and entity under the "index" and "entity" keys that onItemClicked reads
         * back.
         */
        fun newInstance(index: Int, entity: DownloadItem): AbpMenuDialog {
            val dialog = AbpMenuDialog()

            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putParcelable("entity", entity)
            dialog.arguments = bundle

            return dialog
        }
    }
}
