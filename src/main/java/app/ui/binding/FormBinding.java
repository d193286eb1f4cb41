/*
 * Binds the form layout's views into final fields. inflate creates the layout and hands its root
 * to bind, which fetches eight children by id in a fixed order and throws for the first one not
 * found. The root doubles as formLayout, so two fields refer to the same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.LayoutRes;
import app.resid.SecondIds;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class FormBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as the root view, not a separate child.
   */
  @NonNull
  public final RelativeLayout formLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final SwitchCompat switchView;

  private FormBinding(@NonNull RelativeLayout rootView, @NonNull Button positiveButton,
      @NonNull Button cancelButton, @NonNull EditText editText, @NonNull ImageButton menuButton,
      @NonNull Button saveButton, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout formLayout, @NonNull TextInputLayout inputLayout,
      @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.cancelButton = cancelButton;
    this.editText = editText;
    this.menuButton = menuButton;
    this.saveButton = saveButton;
    this.recyclerView = recyclerView;
    this.formLayout = formLayout;
    this.inputLayout = inputLayout;
    this.switchView = switchView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, then added afterwards only when attachToParent is true; that
    // case needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutRes.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id set to that view's id, so the message names the first
    // absent view in lookup order; later views are not checked.
    missingId: {
      id = SecondIds.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = SecondIds.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = SecondIds.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = SecondIds.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = SecondIds.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = SecondIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // formLayout is the root itself, so it needs no id lookup or null check; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout formLayout = (RelativeLayout) rootView;

      id = SecondIds.inputLayout;
      // Typed as TextInputLayout, so the view under inputLayout must be of that type or the
      // assignment throws ClassCastException.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = SecondIds.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      return new FormBinding((RelativeLayout) rootView, positiveButton, cancelButton, editText,
          menuButton, saveButton, recyclerView, formLayout, inputLayout, switchView);
    }
    // Reached only through a break; getResourceName turns the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
