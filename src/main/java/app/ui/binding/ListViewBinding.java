/*
 * Collects the list view and three text views of a layout with a LinearLayout root into one
 * object; bind finds each by id in a fixed order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.resid.SecondIds;

public final class ListViewBinding {
    private final LinearLayout rootView;

    public final ListView listView;

    public final TextView titleView;

    public final TextView summaryView;

    /**
     * Looked up under the titleText id rather than a list-specific one, so it is whichever view
     * carries that id in this layout.
     */
    public final TextView detailView;

    private ListViewBinding(LinearLayout rootView, ListView listView, TextView titleView, TextView summaryView, TextView detailView) {
        this.rootView = rootView;
        this.listView = listView;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.detailView = detailView;
    }

    public static ListViewBinding bind(View rootView) {
        int id;
        // On a failed lookup, control breaks out of this block with id still holding the id just
        // searched, and the throw below turns it into a resource name for the message.
        missingId:
        {
            id = SecondIds.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView != null) {
                id = SecondIds.listTitle;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = SecondIds.listSummary;
                    TextView summaryView = ViewBindings.findChildViewById(rootView, id);
                    if (summaryView != null) {
                        id = SecondIds.titleText;
                        TextView detailView = ViewBindings.findChildViewById(rootView, id);
                        if (detailView != null) {
                            // Casting the root throws ClassCastException if the layout root is not
                            // a LinearLayout, even when all four children were found.
                            return new ListViewBinding((LinearLayout) rootView, listView, titleView, summaryView, detailView);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
