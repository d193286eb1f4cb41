/*
 * List screen that offers each activity handling ACTION_CREATE_SHORTCUT. It launches the tapped
 * activity for a result and passes the intent from a successful result to the host through
 * OnShortcutPickedListener. The loader, adapter and listener lifecycle match AppPickerFragment,
 * but this fragment takes no arguments and reports no type.
 */
package app.shortcut;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;

import java.util.ArrayList;

public class ShortcutPickerFragment extends ListFragment implements
        LoaderManager.LoaderCallbacks<ArrayList<AppEntry>> {

    private OnShortcutPickedListener listener;
    private AppListAdapter adapter;

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null; // removing strong reference to listener
    }

    @Override
    public androidx.loader.content.Loader<ArrayList<AppEntry>> onCreateLoader(final int id, final Bundle args) {
        // The filter is fixed, so only activities that resolve ACTION_CREATE_SHORTCUT are listed
        // and the loader's all-packages branch is not used here.
        final Intent shortcutFilter = new Intent(Intent.ACTION_CREATE_SHORTCUT);
        return new AppListLoader(getActivity(), shortcutFilter, false);
    }

    @Override
    public void onListItemClick(final ListView l, final View v, final int position, final long id) {

        final AppEntry app = adapter.getItem(position);
        // The explicit package and class target exactly the tapped activity, so no chooser
        // appears.
        final Intent shortcutIntent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
        shortcutIntent
                .setClassName(app.getPackageName(), app.getClassName());

        // onActivityResult() accepts only request code 1, so changing the code here means changing
        // it there too.
        startActivityForResult(shortcutIntent, 1);

    }

    @Override
    public void onLoadFinished(
            final androidx.loader.content.Loader<ArrayList<AppEntry>> loader,
            final ArrayList<AppEntry> data) {
        adapter = new AppListAdapter(getActivity(), data);
        setListAdapter(adapter);
    }

    @Override
    public void onLoaderReset(
            final androidx.loader.content.Loader<ArrayList<AppEntry>> loader) {
    }

    @Override
    public void onActivityCreated(final Bundle savedState) {
        super.onActivityCreated(savedState);
        getLoaderManager().initLoader(0, null, ShortcutPickerFragment.this);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Cancelled results and other request codes are dropped. An OK result that arrives after
        // onDetach() is also dropped because the listener is null.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (listener != null) listener.onShortcutCreated(data);
            }
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        try {
            // The object from getActivity() must implement OnShortcutPickedListener, or attaching fails
            // with IllegalStateException.
            listener = (OnShortcutPickedListener) getActivity();
        } catch (final ClassCastException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Host activities must implement this. The data is the result intent returned by the shortcut
     * activity.
     */
    public interface OnShortcutPickedListener {
        void onShortcutCreated(Intent data);
    }


}
