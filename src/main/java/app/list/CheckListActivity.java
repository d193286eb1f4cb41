/*
 * Shows check list rows through ItemListActivity, backed by a CheckListStore that is bound when
 * the activity is created. Each new row gets the localized new-item title and starts unchecked.
 * The open and web actions only show a titled dialog with an OK button. TitleDialog carries that
 * title's resource id in its arguments bundle.
 */
package app.list;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.resid.ThirdIds;

/**
 * The check list reached from settings, kept in pattern1/checklist.json.
 */
public class CheckListActivity extends ItemListActivity<CheckListItem> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the store is bound only once the base activity has
        // created itself.
        bindStore(new CheckListStore(this));
    }

    @Override
    public CheckListItem createItem(ListItemData data, View v) {
        return new CheckListItem(data, getString(ThirdIds.newItemTitle), false);
    }

    @Override
    protected DialogFragment createOpenDialog(CheckListItem data) {
        return TitleDialog.of(ThirdIds.openButton);
    }

    @Override
    protected DialogFragment createWebDialog(CheckListItem data) {
        return TitleDialog.of(ThirdIds.webButton);
    }

    public static class TitleDialog extends DialogFragment {
        static TitleDialog of(int title) {
            TitleDialog dialog = new TitleDialog();
            Bundle args = new Bundle();
            // The title goes into the arguments, not a field, so it survives the framework
            // recreating the fragment from saved state.
            args.putInt("title", title);
            dialog.setArguments(args);
            return dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(getArguments().getInt("title"))
                    .setPositiveButton(android.R.string.ok, null).create();
        }
    }
}
