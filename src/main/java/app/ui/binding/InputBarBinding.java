/*
 * Holds typed references to the five required child views of a bar whose root is a LinearLayout,
 * found once by id so callers avoid repeated lookups. bind is the only way to build an instance.
 * It looks up each child in a fixed order and either returns a complete binding or throws, naming
 * the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.resid.SecondIds;

public final class InputBarBinding {
    private final LinearLayout rootView;

    public final ImageButton backButton;

    public final ImageButton forwardButton;

    public final ImageButton menuButton;

    public final EditText inputField;

    public final TextView hintText;

    /**
     * Not a separate child: bind passes the root view here as well, so container and getRoot
     * return the same object.
     */
    public final LinearLayout container;

    private InputBarBinding(LinearLayout rootView, ImageButton backButton, ImageButton forwardButton, ImageButton menuButton, EditText inputField, TextView hintText, LinearLayout container) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.menuButton = menuButton;
        this.inputField = inputField;
        this.hintText = hintText;
        this.container = container;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static InputBarBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so when any lookup yields null the
        // block is left with that id still set and the exception below names exactly the missing
        // view; for example, a layout lacking hintText fails with that resource name.
        missingId:
        {
            id = SecondIds.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = SecondIds.forwardButton;
                ImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
                if (forwardButton != null) {
                    id = SecondIds.menuButton;
                    ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
                    if (menuButton != null) {
                        id = SecondIds.inputField;
                        EditText inputField = ViewBindings.findChildViewById(rootView, id);
                        if (inputField != null) {
                            id = SecondIds.hintText;
                            TextView hintText = ViewBindings.findChildViewById(rootView, id);
                            if (hintText != null) {
                                return new InputBarBinding((LinearLayout) rootView, backButton, forwardButton, menuButton, inputField, hintText, (LinearLayout) rootView);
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
