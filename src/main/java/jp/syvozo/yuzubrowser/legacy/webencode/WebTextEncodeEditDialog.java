/*
 * Dialog with a single text field for adding or editing an encoding name. newInstance starts with
 * an empty field and position -1, while newEditInstance prefills the field with an existing
 * encoding's name and keeps its position. On OK, a non-empty entry is passed with that position to
 * the parent fragment, if the parent implements the edit listener. Position -1 thus marks an entry
 * that did not come from the list.
 */
package jp.syvozo.yuzubrowser.legacy.webencode;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import res.IdResources;
import res.LayoutResources;
import res.StringResources;

public class WebTextEncodeEditDialog extends DialogFragment {

    public static WebTextEncodeEditDialog newInstance() {
        return createWithArgs(-1, "");
    }

    public static WebTextEncodeEditDialog newEditInstance(int pos, WebTextEncode encode) {
        return createWithArgs(pos, encode.getEncoding());
    }

    private static WebTextEncodeEditDialog createWithArgs(int pos, String enc) {
        WebTextEncodeEditDialog fragment = new WebTextEncodeEditDialog();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putString("enc", enc);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(LayoutResources.encode_edit_dialog, null);
        EditText editText = view.findViewById(IdResources.encode_edit_text);
        // Only the starting text comes from the arguments, and the listener receives whatever the
        // field holds when OK is pressed.
        editText.setText(getArguments().getString("enc"));

        return new AlertDialog.Builder(getActivity())
                .setTitle(StringResources.encode_dialog_title)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An empty field closes the dialog without notifying the parent. Text made
                        // only of spaces is not empty under this check and is still reported.
                        if (TextUtils.isEmpty(editText.getText())) return;

                        // As in the action dialog, the listener must be the parent fragment.
                        // Otherwise the edit is dropped.
                        if (getParentFragment() instanceof OnEncodeEditListener) {
                            ((OnEncodeEditListener) getParentFragment())
                                    .onEncodeEdited(getArguments().getInt("pos"), editText.getText().toString());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public interface OnEncodeEditListener {
        void onEncodeEdited(int pos, String enc);
    }
}
