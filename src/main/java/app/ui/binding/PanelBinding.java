/*
 * Binds a panel whose root is a RelativeLayout, holding a spinner, header and footer bars,
 * navigation and close buttons, a seek bar, a recycler view and title texts, so a caller reaches
 * them all through one object. inflate builds the view tree from the panel layout and hands its
 * root to bind. bind looks up fourteen children one after another and returns a binding only when
 * all of them exist; otherwise it throws with the name of the first id not found. Nothing is
 * cached between calls, so each bind call searches the tree anew.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import jp.syvozo.yuzubrowser.ui.widget.SpinnerButton;

import app.resid.LayoutRes;
import app.resid.SecondIds;

public final class PanelBinding {
    /**
     * Kept private; callers reach it through getRoot.
     */
    private final RelativeLayout rootLayout;

    public final SpinnerButton spinner;

    /**
     * Bound to the view with the buttonBar id; field names here need not match ids, so check bind
     * before renaming anything.
     */
    public final LinearLayout headerLayout;

    /**
     * Bound to the cancelButton id.
     */
    public final Button firstButton;

    /**
     * Bound to the prevButton id, and forwardButton below to the nextButton id.
     */
    public final ImageButton backButton;

    public final ImageButton forwardButton;

    public final SeekBar seekBar;

    public final ImageButton closeButton;

    public final LinearLayout footerLayout;

    /**
     * Bound to the saveButton id.
     */
    public final Button actionButton;

    public final RecyclerView recyclerView;

    /**
     * Bound to the moreButton id.
     */
    public final ImageButton menuButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageButton helpButton;

    private PanelBinding(RelativeLayout rootLayout, SpinnerButton spinner, LinearLayout headerLayout, Button firstButton, ImageButton backButton, ImageButton forwardButton, SeekBar seekBar, ImageButton closeButton, LinearLayout footerLayout, Button actionButton, RecyclerView recyclerView, ImageButton menuButton, TextView titleView, TextView subtitleView, ImageButton helpButton) {
        this.rootLayout = rootLayout;
        this.spinner = spinner;
        this.headerLayout = headerLayout;
        this.firstButton = firstButton;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.seekBar = seekBar;
        this.closeButton = closeButton;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.menuButton = menuButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.helpButton = helpButton;
    }

    /**
     * Returns the same RelativeLayout that was passed to bind.
     */
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand, because inflating with true
     * would return the parent, which bind could not use as the panel root; passing the parent
     * still gives the root its layout params. With attach true, viewGroup must be non-null or
     * addView throws NullPointerException.
     */
    public static PanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attach) {
        View root = layoutInflater.inflate(LayoutRes.panel, viewGroup, false);
        if (attach) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static PanelBinding bind(View rootView) {
        int id;
        // Every lookup writes its id first, so a null result leaves id naming the missing view.
        // The chain stops at the first gap, so if both seekBar and helpButton are absent, only
        // seekBar is reported.
        missingId:
        {
            id = SecondIds.spinner;
            SpinnerButton spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner != null) {
                id = SecondIds.buttonBar;
                LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                if (headerLayout != null) {
                    id = SecondIds.cancelButton;
                    Button firstButton = ViewBindings.findChildViewById(rootView, id);
                    if (firstButton != null) {
                        id = SecondIds.prevButton;
                        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
                        if (backButton != null) {
                            id = SecondIds.nextButton;
                            ImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
                            if (forwardButton != null) {
                                id = SecondIds.seekBar;
                                SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
                                if (seekBar != null) {
                                    id = SecondIds.closeButton;
                                    ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
                                    if (closeButton != null) {
                                        id = SecondIds.footerLayout;
                                        LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (footerLayout != null) {
                                            id = SecondIds.saveButton;
                                            Button actionButton = ViewBindings.findChildViewById(rootView, id);
                                            if (actionButton != null) {
                                                id = SecondIds.recyclerView;
                                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                if (recyclerView != null) {
                                                    id = SecondIds.moreButton;
                                                    ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (menuButton != null) {
                                                        id = SecondIds.panelTitle;
                                                        TextView titleView = ViewBindings.findChildViewById(rootView, id);
                                                        if (titleView != null) {
                                                            id = SecondIds.panelSubtitle;
                                                            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                                                            if (subtitleView != null) {
                                                                id = SecondIds.helpButton;
                                                                ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
                                                                if (helpButton != null) {
                                                                    // The root is cast to RelativeLayout only here,
                                                                    // after all lookups have succeeded; a root of
                                                                    // another type throws ClassCastException rather than
                                                                    // the missing-view error.
                                                                    return new PanelBinding((RelativeLayout) rootView, spinner, headerLayout, firstButton, backButton, forwardButton, seekBar, closeButton, footerLayout, actionButton, recyclerView, menuButton, titleView, subtitleView, helpButton);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
