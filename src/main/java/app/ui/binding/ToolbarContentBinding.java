/*
 * Wraps a layout with a LinearLayout root that holds header, footer, container and content
 * sections, a Toolbar and a title text. inflate creates the tree from toolbarContent and hands it
 * to bind. bind looks up the six children in order and throws with the name of the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import app.resid.LayoutRes;
import app.resid.SecondIds;

public final class ToolbarContentBinding {
    private final LinearLayout rootView;

    public final LinearLayout header;

    public final LinearLayout footer;

    public final LinearLayout container;

    public final LinearLayout content;

    public final Toolbar toolbar;

    public final TextView titleView;

    private ToolbarContentBinding(LinearLayout rootView, LinearLayout header, LinearLayout footer, LinearLayout container, LinearLayout content, Toolbar toolbar, TextView titleView) {
        this.rootView = rootView;
        this.header = header;
        this.footer = footer;
        this.container = container;
        this.content = content;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root receives no layout params from a parent and is left
     * unattached.
     */
    public static ToolbarContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ToolbarContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attach) {
        // attachToRoot is always false here, so inflate returns the new root rather than the
        // parent; when attach is true the root is added by hand, which requires a non-null
        // viewGroup.
        View root = layoutInflater.inflate(LayoutRes.toolbarContent, viewGroup, false);
        if (attach) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ToolbarContentBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so on the first null the break leaves it naming that view;
        // for example, a layout missing its toolbar reports the toolbar id even if titleText is
        // also absent.
        missingId:
        {
            id = SecondIds.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                id = SecondIds.footer;
                LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
                if (footer != null) {
                    id = SecondIds.container;
                    LinearLayout container = ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        id = SecondIds.content;
                        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
                        if (content != null) {
                            id = SecondIds.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                id = SecondIds.titleText;
                                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                                if (titleView != null) {
                                    // The root cast happens only after all six lookups pass; a
                                    // root that is not a LinearLayout throws ClassCastException.
                                    return new ToolbarContentBinding((LinearLayout) rootView, header, footer, container, content, toolbar, titleView);
                                }
                            }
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
