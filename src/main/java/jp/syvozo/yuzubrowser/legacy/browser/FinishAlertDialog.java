/*
 * Preference that edits the browser's finish options through a dialog of checkboxes stored as one
 * bitmask. Builder-style setters configure button labels, message visibility and a tab index,
 * which createDialogFragment packs into the fragment's arguments bundle. onCreateDialog reads them
 * back and seeds each checkbox from PreferenceHolder.finishFlags. On the positive button,
 * saveSettings repacks the boxes, saves the flags and notifies the host activity when it
 * implements OnButtonClickListener. The neutral button only reports the flags read when the dialog
 * was built.
 */
package jp.syvozo.yuzubrowser.legacy.browser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import jp.syvozo.yuzubrowser.legacy.R;
import jp.syvozo.yuzubrowser.ui.preference.CustomDialogPreference;

import settings.PreferenceHolder;

public class FinishAlertDialog extends CustomDialogPreference {
    /**
     * Defaults are the platform OK and Cancel strings, and a neutral text of 0 means no neutral
     * button is added.
     */
    private int positiveButtonText = android.R.string.ok;
    private int negativeButtonText = android.R.string.cancel;
    private int neutralButtonText = 0;
    /**
     * Stays -1 when no tab index is set, and is passed unchanged to the listener callbacks.
     */
    private int tabIndex = -1;

    private final boolean showMessage;

    public FinishAlertDialog(Context context) {
        // Created from code with only a context, the message is shown; the AttributeSet
        // constructor hides it.
        this(context, null, true);
    }

    public FinishAlertDialog(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    public FinishAlertDialog(Context context, boolean showMessage) {
        this(context, null, showMessage);
    }

    private FinishAlertDialog(Context context, AttributeSet attrs, boolean showMessage) {
        super(context, attrs);
        this.showMessage = showMessage;
    }

    /**
     * Setters return this so calls can chain; they must run before createDialogFragment, which
     * copies the current values.
     */
    public FinishAlertDialog setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        return this;
    }

    public FinishAlertDialog setNegativeButtonText(int negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
        return this;
    }

    public FinishAlertDialog setNeutralButtonText(int neutralButtonText) {
        this.neutralButtonText = neutralButtonText;
        return this;
    }

    public FinishAlertDialog setPositiveButtonText(int positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        return this;
    }

    @Override
    protected CustomDialogPreference.DialogPreferenceFragment createDialogFragment() {
        // The values travel in the arguments bundle, so they are available again when the
        // framework rebuilds the fragment.
        return FinishAlertDialogFragment.newInstance(showMessage, positiveButtonText, negativeButtonText, neutralButtonText, tabIndex);
    }

    /**
     * Implemented by the host activity: value is the newly saved bitmask, and oldValue is the one
     * read when the dialog opened.
     */
    public interface OnButtonClickListener {
        void onPositiveButtonClick(int tabIndex, int value);

        void onNeutralButtonClick(int tabIndex, int oldValue);
    }

    public static class FinishAlertDialogFragment extends CustomDialogPreference.DialogPreferenceFragment {
        /**
         * Set in onAttach only when the activity implements the interface and cleared in onDetach,
         * so callbacks are skipped after detach.
         */
        private OnButtonClickListener listener;

        public static FinishAlertDialogFragment newInstance(boolean showMessage, int positiveButtonText, int negativeButtonText, int neutralButtonText, int tabIndex) {
            FinishAlertDialogFragment fragment = new FinishAlertDialogFragment();
            Bundle bundle = new Bundle();
            // These keys must match the getArguments reads in onCreateDialog.
            bundle.putBoolean("message", showMessage);
            bundle.putInt("positive", positiveButtonText);
            bundle.putInt("negative", negativeButtonText);
            bundle.putInt("neutral", neutralButtonText);
            bundle.putInt("tab", tabIndex);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void onDetach() {
            super.onDetach();
            listener = null;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            boolean showMessage = getArguments().getBoolean("message");
            int positive = getArguments().getInt("positive");
            int negative = getArguments().getInt("negative");
            int neutral = getArguments().getInt("neutral");
            int tabIndex = getArguments().getInt("tab");

            // Inflated with a null parent because the view is handed to the AlertDialog builder,
            // which hosts it.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.alert_finish_options, null);

            TextView message = v.findViewById(R.id.message);
            CheckBox applyGeneral = v.findViewById(R.id.apply_general);
            CheckBox applyGroup = v.findViewById(R.id.apply_group);
            CheckBox autoBackground = v.findViewById(R.id.auto_background);
            CheckBox deleteHistory = v.findViewById(R.id.delete_history);
            CheckBox showAlert = v.findViewById(R.id.show_alert);
            CheckBox applyTabCheck = v.findViewById(R.id.apply_tab_check);
            CheckBox resetPageHistory = v.findViewById(R.id.reset_page_history);
            CheckBox resetPageCache = v.findViewById(R.id.reset_page_cache);
            CheckBox resetTabHistory = v.findViewById(R.id.reset_tab_history);
            CheckBox redirectCheck = v.findViewById(R.id.redirect_check);

            if (!showMessage) {
                message.setVisibility(View.GONE);
            }
            // Bit layout shared with saveSettings: 0x1 general, 0x2 group, 0x4 auto background,
            // 0x8 delete history, 0x10 show alert, 0x20 page history, 0x40 page cache, 0x80 tab
            // history, 0x100 redirect check, 0x1000 tab check. For example, 0x109 checks general, delete history and
            // redirect check.
            int flags = PreferenceHolder.finishFlags.get();
            applyGeneral.setChecked((flags & 0b00000000_00000001) != 0);
            applyGroup.setChecked((flags & 0b00000000_00000010) != 0);
            autoBackground.setChecked((flags & 0b00000000_00000100) != 0);
            deleteHistory.setChecked((flags & 0b00000000_00001000) != 0);
            showAlert.setChecked((flags & 0b00000000_00010000) != 0);
            resetPageHistory.setChecked((flags & 0b00000000_00100000) != 0);
            resetPageCache.setChecked((flags & 0b00000000_01000000) != 0);
            resetTabHistory.setChecked((flags & 0b00000000_10000000) != 0);
            redirectCheck.setChecked((flags & 0b00000001_00000000) != 0);
            applyTabCheck.setChecked((flags & 0b00010000_00000000) != 0);
            // The tab check box is hidden unless the tab check preference is on, but its bit is
            // still loaded and saved.
            if (!PreferenceHolder.tabCheckPreference.get()) {
                applyTabCheck.setVisibility(View.GONE);
            }
            // From Android O on, show alert is hidden and unchecked, so saveSettings clears bit
            // 0x10 on the next save.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showAlert.setVisibility(View.GONE);
                showAlert.setChecked(false);
            }

            // The title is title_finish_options when the message shows and title_exit otherwise;
            // the negative button has a null listener, so it just dismisses.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle(showMessage ? R.string.title_finish_options : R.string.title_exit)
                    .setView(v)
                    .setPositiveButton(positive, (d, w) -> saveSettings(applyGeneral, applyGroup, autoBackground, deleteHistory, showAlert, resetPageHistory, resetPageCache, resetTabHistory, redirectCheck, applyTabCheck, tabIndex, d, w))
                    .setNegativeButton(negative, null);
            if (neutral != 0) {
                // The lambda captures flags as read above, so the neutral callback receives the
                // stored value, not the boxes' current state.
                builder.setNeutralButton(neutral, (d, w) -> onNeutralClick(tabIndex, flags, d, w));
            }

            return builder.create();
        }

        private void saveSettings(CheckBox applyGeneral, CheckBox applyGroup, CheckBox autoBackground, CheckBox deleteHistory, CheckBox showAlert, CheckBox resetPageHistory, CheckBox resetPageCache, CheckBox resetTabHistory, CheckBox redirectCheck, CheckBox applyTabCheck, int tabIndex, DialogInterface dialog, int which) {
            // Pack the checked options into the finish flags bitmask
            int value = (applyGeneral.isChecked() ? 0b00000000_00000001 : 0);
            // Each box ORs in its own bit, so group and page cache give 0x2 | 0x40 = 0x42;
            // unchecked boxes, hidden ones included, contribute 0.
            value = value | (applyGroup.isChecked() ? 0b00000000_00000010 : 0);
            value = value | (autoBackground.isChecked() ? 0b00000000_00000100 : 0);
            value = value | (deleteHistory.isChecked() ? 0b00000000_00001000 : 0);
            value = value | (showAlert.isChecked() ? 0b00000000_00010000 : 0);
            value = value | (resetPageHistory.isChecked() ? 0b00000000_00100000 : 0);
            value = value | (resetPageCache.isChecked() ? 0b00000000_01000000 : 0);
            value = value | (resetTabHistory.isChecked() ? 0b00000000_10000000 : 0);
            value = value | (redirectCheck.isChecked() ? 0b00000001_00000000 : 0);
            value = value | (applyTabCheck.isChecked() ? 0b00010000_00000000 : 0);
            // The held value is set first, then save is passed this preference to write it.
            PreferenceHolder.finishFlags.set(value);
            PreferenceHolder.save(getContext(), PreferenceHolder.finishFlags);

            // The listener is called after saving, so it sees the stored value.
            if (listener != null) listener.onPositiveButtonClick(tabIndex, value);
        }

        private void onNeutralClick(int tabIndex, int flags, DialogInterface dialog, int which) {
            if (listener != null) listener.onNeutralButtonClick(tabIndex, flags);
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // A host activity that does not implement OnButtonClickListener still gets its
            // settings saved but receives no callbacks.
            if (getActivity() instanceof OnButtonClickListener) {
                listener = (OnButtonClickListener) getActivity();
            }
        }
    }
}
