/*
 * Inflates list_layout and keeps its root, its list and its floating action button. The list and
 * button are each found by id once, when the binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.R;

/**
 * A RecyclerView with a FAB; the root (a CoordinatorLayout) is also the Snackbar anchor.
 */
public final class ListLayoutBinding {
  @NonNull
  public final View rootLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FloatingActionButton fab;

  private ListLayoutBinding(@NonNull View rootLayout) {
    this.rootLayout = rootLayout;
    // list_layout must hold views with the ids list and fab for these fields to be set.
    this.list = rootLayout.findViewById(R.id.list);
    this.fab = rootLayout.findViewById(R.id.fab);
  }

  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflater returns the parent itself. rootLayout is then the
    // parent, and the ids are searched within it.
    return new ListLayoutBinding(inflater.inflate(R.layout.list_layout, parent, attachToParent));
  }
}
