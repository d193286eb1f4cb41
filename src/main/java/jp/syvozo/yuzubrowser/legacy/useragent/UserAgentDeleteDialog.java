/*
 * Asks the user to confirm deleting the entry at a given position and tells the parent fragment
 * only when OK is pressed. The position is kept in the arguments bundle so it survives re-creation
 * of the dialog. Cancel just dismisses it.
 */
package jp.syvozo.yuzubrowser.legacy.useragent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.resid.ThirdIds;

public class UserAgentDeleteDialog extends DialogFragment {

    public static UserAgentDeleteDialog newInstance(int pos) {

        UserAgentDeleteDialog fragment = new UserAgentDeleteDialog();

        Bundle args = new Bundle();
        args.putInt("pos", pos);
        fragment.setArguments(args);

        return fragment;
    }

    public interface OnDeleteConfirmedListener {
        void onDeleteConfirmed(int pos);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(ThirdIds.deleteTitle)
                .setMessage(ThirdIds.deleteMessage)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The position is sent only if the parent fragment implements the listener;
                    // otherwise pressing OK only closes the dialog.
                    if (getParentFragment() instanceof OnDeleteConfirmedListener) {
                        ((OnDeleteConfirmedListener) getParentFragment()).onDeleteConfirmed(getArguments().getInt("pos"));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
