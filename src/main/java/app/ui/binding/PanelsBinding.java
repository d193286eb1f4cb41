/*
 * Inflates the panels layout and exposes four LinearLayout panels. bind looks up three of them by
 * id and uses the root itself as the second. Because rootView is private and has no getter,
 * callers reach the root only through secondPanel.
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

public final class PanelsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstPanel;

  /**
   * Refers to the root view itself rather than to a child.
   */
  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final LinearLayout thirdPanel;

  @NonNull
  public final LinearLayout fourthPanel;

  private PanelsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstPanel,
      @NonNull LinearLayout secondPanel, @NonNull LinearLayout thirdPanel,
      @NonNull LinearLayout fourthPanel) {
    this.rootView = rootView;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
  }


  @NonNull
  public static PanelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added with addView after
    // an unattached inflate.
    View root = inflater.inflate(LayoutRes.panels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static PanelsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run firstPanel, thirdPanel, then fourthPanel; the first null breaks out with its id,
    // so later panels go unchecked.
    missingId: {
      id = SecondIds.firstPanel;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      // Cast instead of looked up; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout secondPanel = (LinearLayout) rootView;

      id = SecondIds.thirdPanel;
      LinearLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPanel == null) {
        break missingId;
      }

      id = SecondIds.fourthPanel;
      LinearLayout fourthPanel = ViewBindings.findChildViewById(rootView, id);
      if (fourthPanel == null) {
        break missingId;
      }

      return new PanelsBinding((LinearLayout) rootView, firstPanel, secondPanel, thirdPanel,
          fourthPanel);
    }
    // Only a break reaches this line, with id naming the panel that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
