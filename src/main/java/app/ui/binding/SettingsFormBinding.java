/*
 * Gathers the views of a settings form rooted at a RootLayout: name and URL fields inside text
 * input layouts, an enabled switch, and cancel, clear and save buttons in a button bar. inflate
 * builds the tree from settingsForm and passes the root to bind. bind looks up nine children in a
 * fixed order and returns a binding only if all of them are present; otherwise it throws, naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.syvozo.yuzubrowser.ui.widget.RootLayout;

import app.resid.LayoutRes;
import app.resid.SecondIds;

public final class SettingsFormBinding {
    private final RootLayout rootLayout;

    /**
     * Bound to the buttonBar id, not to an id named container.
     */
    public final LinearLayout container;

    public final Button cancelButton;

    public final ImageButton clearButton;

    public final EditText nameField;

    public final Button saveButton;

    /**
     * Same object as the root, since bind casts rootView both for this field and for rootLayout.
     */
    public final RootLayout formRoot;

    public final TextInputLayout nameLayout;

    public final TextInputLayout urlLayout;

    public final EditText urlField;

    public final Switch enabledSwitch;

    private SettingsFormBinding(RootLayout rootLayout, LinearLayout container, Button cancelButton, ImageButton clearButton, EditText nameField, Button saveButton, RootLayout formRoot, TextInputLayout nameLayout, TextInputLayout urlLayout, EditText urlField, Switch enabledSwitch) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.nameField = nameField;
        this.saveButton = saveButton;
        this.formRoot = formRoot;
        this.nameLayout = nameLayout;
        this.urlLayout = urlLayout;
        this.urlField = urlField;
        this.enabledSwitch = enabledSwitch;
    }

    public RootLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflated detached and added afterwards, so the returned root is the form itself rather than
     * viewGroup while its layout params still come from viewGroup; a null viewGroup with attach
     * true fails at addView.
     */
    public static SettingsFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attach) {
        View root = layoutInflater.inflate(LayoutRes.settingsForm, viewGroup, false);
        if (attach) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static SettingsFormBinding bind(View rootView) {
        int id;
        // Each step sets id before searching, so when a lookup returns null the break leaves id on
        // that view and the message names it; only the first gap in the chain is reported.
        missingId:
        {
            id = SecondIds.buttonBar;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = SecondIds.cancelButton;
                Button cancelButton = ViewBindings.findChildViewById(rootView, id);
                if (cancelButton != null) {
                    id = SecondIds.clearButton;
                    ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
                    if (clearButton != null) {
                        id = SecondIds.nameField;
                        EditText nameField = ViewBindings.findChildViewById(rootView, id);
                        if (nameField != null) {
                            id = SecondIds.saveButton;
                            Button saveButton = ViewBindings.findChildViewById(rootView, id);
                            if (saveButton != null) {
                                // The cast happens midway through the chain, so once the five
                                // views above have been found, a root that is not a RootLayout
                                // throws ClassCastException here, before the remaining four are
                                // checked.
                                RootLayout formRoot = (RootLayout) rootView;
                                id = SecondIds.nameLayout;
                                TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
                                if (nameLayout != null) {
                                    id = SecondIds.urlLayout;
                                    TextInputLayout urlLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (urlLayout != null) {
                                        id = SecondIds.urlField;
                                        EditText urlField = ViewBindings.findChildViewById(rootView, id);
                                        if (urlField != null) {
                                            id = SecondIds.enabledSwitch;
                                            Switch enabledSwitch = ViewBindings.findChildViewById(rootView, id);
                                            if (enabledSwitch != null) {
                                                return new SettingsFormBinding((RootLayout) rootView, container, cancelButton, clearButton, nameField, saveButton, formRoot, nameLayout, urlLayout, urlField, enabledSwitch);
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
        // Reached only through the break; a complete set of views returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
