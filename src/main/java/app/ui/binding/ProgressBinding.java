/*
 * Inflates the progress layout and binds its root, exposed as contentLayout, together with one
 * MaterialProgressBar child found by id. bind throws with the id's resource name when that child
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resid.LayoutRes;
import app.resid.SecondIds;

import androidx.viewbinding.ViewBindings;

import jp.syvozo.yuzubrowser.ui.widget.progress.MaterialProgressBar;

public final class ProgressBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialProgressBar progressBar;

  private ProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull MaterialProgressBar progressBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
  }


  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.progress, parent, false);
    // Attached by hand after an unattached inflate, so a null parent with attachToParent true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // The root cast runs before the lookup, so a root of the wrong type fails with
    // ClassCastException before the progress bar is searched for.
    LinearLayout contentLayout = (LinearLayout) rootView;


    int id;
    missingId: {
      id = SecondIds.progressBar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressBinding((LinearLayout) rootView, contentLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
