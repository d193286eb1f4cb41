/*
 * Binds a list of AppEntry objects to list rows, one row per entry, showing each entry's label,
 * package name and optional icon. A row view is reused when the list supplies one, and each
 * position also serves as its item id.
 */
package app.shortcut;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.resid.LayoutRes;
import app.resid.SecondIds;

public class AppListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final Context context;
    private ArrayList<AppEntry> items;

    public AppListAdapter(final Context context, final ArrayList<AppEntry> items) {
        // The list is kept by reference, not copied, and getCount() and getItem() read it
        // directly.
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public AppEntry getItem(final int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(final int i) {
        // Ids are just positions, so the third row has id 2. They do not stay tied to an entry
        // across reloads.
        return i;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(final int i, final View view, final ViewGroup viewGroup) {

        View currentView;

        if (view == null) {
            currentView = this.getInflater().inflate(LayoutRes.appListItem, viewGroup, false);
        } else {
            currentView = view;
        }

        final AppEntry currentApp = this.getItem(i);
        final TextView label = currentView.findViewById(SecondIds.appLabel);
        // This view shows the package name, not the class name.
        final TextView className = currentView.findViewById(SecondIds.appPackage);
        final ImageView icon = currentView.findViewById(SecondIds.appIcon);
        label.setText(currentApp.getLabel());
        className.setText(currentApp.getPackageName());
        // An entry without an icon hides the image with GONE, so a reused row cannot keep showing
        // an earlier entry's icon.
        if (currentApp.getIcon() != null) {
            icon.setImageDrawable(currentApp.getIcon());
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }

        return currentView;
    }
}
