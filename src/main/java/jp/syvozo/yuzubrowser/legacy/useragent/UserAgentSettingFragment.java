/*
 * Shows a single-choice dialog with Default first, followed by the stored user agents, and saves
 * the picked string through userAgentSetting.
 */
package jp.syvozo.yuzubrowser.legacy.useragent;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;

import jp.syvozo.yuzubrowser.R;

/**
 * Picks the user agent the browser's new tabs send: "Default" (the WebView's own) or one from the
 * list.
 */
public class UserAgentSettingFragment extends BaseHiltDialogFragment {
    f2.UserAgentSetting userAgentSetting;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<UserAgent> userAgents = userAgentSetting.load();
        // Index 0 is Default with an empty value, and stored entry i-1 sits at index i, so two
        // stored agents give three choices.
        String[] names = new String[userAgents.size() + 1];
        String[] values = new String[names.length];
        names[0] = getString(R.string.user_agent_default);
        values[0] = "";
        int checked = 0;
        for (int i = 1; i < names.length; i++) {
            names[i] = userAgents.get(i - 1).getName();
            values[i] = userAgents.get(i - 1).getUserAgent();
            // The entry whose string equals the current setting is pre-checked. With no match
            // Default stays checked; with duplicate strings the last match wins.
            if (values[i].equals(userAgentSetting.getUserAgent())) checked = i;
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.user_agent)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    userAgentSetting.setUserAgent(values[which]);
                    // Picking an entry finishes the host activity, as cancelling does below, since
                    // the dialog is all that activity shows.
                    getActivity().finish();
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        getActivity().finish();
    }
}
