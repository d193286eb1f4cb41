/*
 * Shows a list dialog titled with one encoding's name and offering the actions from an array
 * resource. It hands the tapped action index, the list position and the encoding to the parent
 * fragment when that parent implements the nested listener. The position and encoding are kept in
 * the fragment arguments, so a recreated dialog still has them.
 */
package jp.syvozo.yuzubrowser.legacy.webencode;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import res.ArrayResources;
import res.StringResources;

public class WebTextEncodeActionDialog extends DialogFragment {
    public static WebTextEncodeActionDialog newInstance(int pos, WebTextEncode encode) {
        WebTextEncodeActionDialog fragment = new WebTextEncodeActionDialog();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putSerializable("enc", encode);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        WebTextEncode encode = (WebTextEncode) getArguments().getSerializable("enc");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(encode.getEncoding())
                .setItems(ArrayResources.encode_action_items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is looked up on the parent fragment at tap time. If the
                        // parent does not implement it, the chosen action is dropped and nothing
                        // is reported.
                        if (getParentFragment() instanceof OnActionSelectedListener) {
                            ((OnActionSelectedListener) getParentFragment())
                                    .onActionSelected(which, getArguments().getInt("pos"), encode);
                        }
                    }
                })
                .setNegativeButton(StringResources.action_dialog_dismiss, null);

        return builder.create();
    }

    public interface OnActionSelectedListener {
        /**
         * The type argument is the index of the tapped item in the action array, so its meaning
         * follows that array's order.
         */
        void onActionSelected(int type, int pos, WebTextEncode encode);
    }
}
