/*
 * Shows a list of actions for one user agent and reports the tapped action to the parent fragment.
 * newInstance puts the position and the agent into the arguments bundle, so both are still there
 * when the dialog is re-created, and onCreateDialog reads them back from it.
 */
package jp.syvozo.yuzubrowser.legacy.useragent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.resid.ArrayRes;
import app.resid.ThirdIds;

public class UserAgentActionDialog extends DialogFragment {
    public static UserAgentActionDialog newInstance(int pos, UserAgent userAgent) {
        UserAgentActionDialog fragment = new UserAgentActionDialog();

        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putSerializable("ua", userAgent);
        fragment.setArguments(args);

        return fragment;
    }

    public interface OnUserAgentActionListener {
        void onUserAgentActionSelected(int which, int pos, UserAgent userAgent);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Needs the arguments set by newInstance; the agent's name becomes the dialog title.
        UserAgent userAgent = (UserAgent) getArguments().getSerializable("ua");

        var builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(userAgent.getName())
                .setItems(ArrayRes.userAgentActions,
                        (dialog, which) -> {
                            // The callback goes to the parent fragment, not the activity. If the
                            // parent doesn't implement the listener, the tap only closes the
                            // dialog. which is the index of the tapped row in the action array.
                            if (getParentFragment() instanceof OnUserAgentActionListener) {
                                ((OnUserAgentActionListener) getParentFragment()).onUserAgentActionSelected(which, getArguments().getInt("pos"), userAgent);
                            }
                        })
                .setNegativeButton(ThirdIds.cancel, null);

        return builder.create();
    }
}
