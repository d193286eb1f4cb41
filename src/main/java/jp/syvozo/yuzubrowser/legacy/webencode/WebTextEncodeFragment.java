/*
 * Builds a list dialog from the stored encodings and, on a tap, sets the tapped name as the
 * hosting activity's OK result and closes that activity; cancelling closes it without setting a
 * result.
 */
package jp.syvozo.yuzubrowser.legacy.webencode;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import jp.syvozo.yuzubrowser.R;
import store.EncodeStore;

/**
 * Lets the user pick one encoding from the list; the choice is the activity's result.
 */
public class WebTextEncodeFragment extends WebTextEncodeInjectableFragment {
    /**
     * Must be set before onCreateDialog runs, which reads it at once.
     */
    EncodeStore encodeStore;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<WebTextEncode> encodes = encodeStore.load();
        // Names are copied into an array in list order, so the index the dialog passes back maps
        // straight to names[which].
        String[] names = new String[encodes.size()];
        for (int i = 0; i < names.length; i++) names[i] = encodes.get(i).getEncoding();
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.text_encoding)
                .setItems(names, (dialog, which) -> {
                    getActivity().setResult(Activity.RESULT_OK,
                            new Intent().putExtra(WebTextEncodeSettingActivity.EXTRA_ENCODING, names[which]));
                    getActivity().finish();
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The activity exists only to show this dialog, so it is closed on cancel as well.
        getActivity().finish();
    }
}
