/*
 * List screen that shows apps from AppListLoader and reports the tapped one to its host activity
 * through OnAppPickedListener. The factory methods store an optional filtering intent and, for
 * newInstance(), a caller-chosen type in the arguments. onActivityCreated() starts the loader, and
 * onLoadFinished() installs a fresh adapter. A click then passes the stored type back along with
 * the chosen entry. The listener is bound in onAttach() and cleared in onDetach().
 */
package app.shortcut;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;

import java.util.ArrayList;

public class AppPickerFragment extends ListFragment implements
        LoaderManager.LoaderCallbacks<ArrayList<AppEntry>> {

    private OnAppPickedListener listener;
    private AppListAdapter listAdapter;

    /**
     * The type is passed back unchanged in onAppPicked(), so one host can tell several pickers
     * apart.
     */
    public static AppPickerFragment newInstance(final int type, final Intent intent) {

        final AppPickerFragment appPickerFragment = new AppPickerFragment();
        final Bundle args = new Bundle();
        args.putInt("type", type);

        // pre-filtering using an intent.
        args.putParcelable("Intent", intent);
        appPickerFragment.setArguments(args);

        return appPickerFragment;
    }

    /**
     * No type is stored, so picks from this instance report -1 as the type.
     */
    public static AppPickerFragment newInstanceForIntent(final Intent intent) {

        final AppPickerFragment appPickerFragment = new AppPickerFragment();
        final Bundle args = new Bundle();

        // pre-filtering using an intent.
        args.putParcelable("Intent", intent);
        appPickerFragment.setArguments(args);

        return appPickerFragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null; // removing strong reference to listener
    }

    @Override
    public androidx.loader.content.Loader<ArrayList<AppEntry>> onCreateLoader(final int id,
                                                      final Bundle args) {
        // Reads the intent from the fragment arguments, not from args. A null intent makes the
        // loader list all installed packages once its onStartLoading() runs.
        final Intent intent = getArguments().getParcelable("Intent");
        // showAllApps is passed as false because the loader itself switches to all packages when
        // the intent is null.
        return new AppListLoader(getActivity(), intent, false);
    }

    @Override
    public void onListItemClick(final ListView l, final View v, final int position,
                                final long id) {
        // The listener is cleared in onDetach(), so clicks after that are ignored.
        if (listener != null) {
            final AppEntry app = listAdapter.getItem(position);
            listener.onAppPicked(getArguments().getInt("type", -1), app);
        }
    }

    @Override
    public void onLoadFinished(
            final androidx.loader.content.Loader<ArrayList<AppEntry>> loader,
            final ArrayList<AppEntry> data) {
        // A new adapter is built for each delivered list, so clicks index into the latest data.
        listAdapter = new AppListAdapter(getActivity(), data);
        setListAdapter(listAdapter);
    }

    /**
     * Nothing is released here, and the current adapter keeps its list.
     */
    @Override
    public void onLoaderReset(
            final androidx.loader.content.Loader<ArrayList<AppEntry>> loader) {
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // Uses loader id 0 with no args. onCreateLoader() ignores args and reads the fragment
        // arguments instead.
        getLoaderManager().initLoader(0, null, AppPickerFragment.this);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        try {
            // The object from getActivity() must implement OnAppPickedListener, or attaching fails with
            // IllegalStateException.
            listener = (OnAppPickedListener) getActivity();
        } catch (final ClassCastException e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * Host activities must implement this. The type is the value given to newInstance(), or -1.
     */
    public interface OnAppPickedListener {
        void onAppPicked(int type, AppEntry appEntry);
    }


}
