/*
 * Inflates the simple_linear layout and wraps its root, which is also exposed as contentLayout; no
 * child lookups are made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resid.LayoutRes;

import java.util.Objects;

public final class SimpleLinearBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  private SimpleLinearBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }


  @NonNull
  public static SimpleLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(LayoutRes.simple_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static SimpleLinearBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException unless the root is a LinearLayout; otherwise rootView and
    // contentLayout are the same object.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new SimpleLinearBinding((LinearLayout) rootView, contentLayout);
  }
}
