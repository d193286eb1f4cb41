/*
 * Shows a one-line URL entry dialog that either edits the url of a given DownloadItem or creates a
 * new one, and hands the result to a listener when OK is pressed. newInstance stores the optional
 * item in the arguments, and onCreateDialog reads it to choose edit or add mode for both the title
 * and the prefilled text. On attach, the listener is taken from the parent fragment or the
 * activity; it is cleared on detach.
 */
package jp.syvozo.yuzubrowser.adblock.ui.abp

import adblockres.ResId
import adblockres.ResLayout
import adblockres.ResString
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.download.model.DownloadItem

class AddAbpDialog : DialogFragment() {

    private var listener: OnAddItemListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val bundle = requireArguments()

        // A null parent is passed because the view is handed to the AlertDialog through setView
        // instead of being attached to a parent here.
        @SuppressLint("InflateParams") val view = View.inflate(activity, ResLayout.editTextDialog, null)
        val text = view.findViewById<EditText>(ResId.input)
        text.setSingleLine(true)
        // Single-line URI input keeps the field to one line and gives a keyboard suited to
        // addresses.
        text.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
        // A null entity means add mode: the field starts empty and the add title is shown.
        val item = bundle.getParcelable<DownloadItem?>("entity")
        if (item != null) {
            text.setText(item.url)
        }

        val builder = AlertDialog.Builder(activity)

        return builder.setTitle(
            getString(
                if (item != null)
                    ResString.editAbpTitle
                else
                    ResString.addAbpTitle
            )
        )
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositiveClick(item, text, this@AddAbpDialog) }
            .setNegativeButton(android.R.string.cancel, null).create()
    }

    /**
     * In edit mode the same DownloadItem is changed in place and passed back, so the caller
     * receives the object it supplied. The text is neither trimmed nor checked, so an empty field
     * gives an empty url.
     */
    private fun onPositiveClick(entity: DownloadItem?, text: EditText, dialog: AddAbpDialog) {
        if (entity != null) {
            entity.url = text.text.toString()
            dialog.listener?.onAddItem(entity)
        } else {
            dialog.listener?.onAddItem(DownloadItem(url = text.text.toString()))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred as the listener, then the activity; if neither implements
        // OnAddItemListener, the listener stays null and OK does nothing.
        if (parentFragment is OnAddItemListener) {
            listener = parentFragment as OnAddItemListener
        } else {
            val activity = activity
            listener = if (activity is OnAddItemListener) activity else null
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnAddItemListener {
        fun onAddItem(item: DownloadItem)
    }

    companion object {

        /**
         * A null item is still stored under "entity", so getParcelable later returns null and the
         * dialog opens in add mode.
         */
        fun newInstance(item: DownloadItem?): AddAbpDialog {
            val dialog = AddAbpDialog()

            val bundle = Bundle()
            bundle.putParcelable("entity", item)
            dialog.arguments = bundle

            return dialog
        }
    }
}
