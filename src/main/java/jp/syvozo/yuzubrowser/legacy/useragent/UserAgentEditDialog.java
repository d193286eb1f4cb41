/*
 * Shows a form with a name field and a user-agent field and hands the result to the parent
 * fragment on OK. It is used both to add a new entry and to edit an existing one. The position and
 * the initial texts live in the arguments bundle, so a re-created dialog rebuilds the same form.
 */
package jp.syvozo.yuzubrowser.legacy.useragent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.resid.LayoutRes;
import app.resid.SecondIds;
import app.resid.ThirdIds;

public class UserAgentEditDialog extends DialogFragment {

    /**
     * Position -1 with empty fields: the form starts blank and the listener later receives -1 as
     * the position.
     */
    public static UserAgentEditDialog newInstance() {
        return createInstance(-1, "", "");
    }

    private static UserAgentEditDialog createInstance(int pos, String name, String ua) {
        UserAgentEditDialog fragment = new UserAgentEditDialog();

        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putString("name", name);
        args.putString("ua", ua);
        fragment.setArguments(args);

        return fragment;
    }

    public static UserAgentEditDialog newInstanceForAgent(int pos, UserAgent userAgent) {
        // Copies the agent's current name and string into the form so it opens pre-filled.
        return createInstance(pos, userAgent.getName(), userAgent.getUserAgent());
    }

    public interface OnUserAgentEditedListener {
        void onUserAgentEdited(int pos, String name, String userAgent);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View v = layoutInflater.inflate(LayoutRes.userAgentEdit, null);

        EditText nameEdit = v.findViewById(SecondIds.name);
        EditText uaEdit = v.findViewById(SecondIds.userAgent);

        nameEdit.setText(getArguments().getString("name"));
        uaEdit.setText(getArguments().getString("ua"));

        return new AlertDialog.Builder(getActivity())
                .setTitle(ThirdIds.editTitle)
                .setView(v)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // An empty name drops the save silently while the dialog still closes. An
                    // empty user-agent field is accepted.
                    if (TextUtils.isEmpty(nameEdit.getText())) return;
                    // Only the name is cleaned, first trimmed and then stripped of newlines, so "
                    // My\nAgent " becomes "MyAgent". A name of only spaces passes the check above
                    // and arrives as an empty string. The user-agent text is passed unchanged.
                    if (getParentFragment() instanceof OnUserAgentEditedListener) {
                        ((OnUserAgentEditedListener) getParentFragment()).onUserAgentEdited(getArguments().getInt("pos"), nameEdit.getText().toString().trim().replace("\n", ""), uaEdit.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
