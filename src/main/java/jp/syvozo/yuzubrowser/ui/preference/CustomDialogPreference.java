package jp.syvozo.yuzubrowser.ui.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

/**
 * Preference that opens the DialogFragment made by createDialogFragment, on click or through show().
 * Its context must be a FragmentActivity.
 */
public abstract class CustomDialogPreference extends Preference {

    public CustomDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract DialogPreferenceFragment createDialogFragment();

    @Override
    protected void onClick() {
        show();
    }

    public void show() {
        createDialogFragment().show(((FragmentActivity) getContext()).getSupportFragmentManager(), getClass().getName());
    }

    public static class DialogPreferenceFragment extends DialogFragment {
    }
}
