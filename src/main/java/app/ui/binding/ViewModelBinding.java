/*
 * Base for data-binding classes of the search_field layout. It holds the layout's EditText and the
 * SearchViewModel that a subclass observes, and its static inflate methods create an instance
 * through the data-binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resid.LayoutRes;

public abstract class ViewModelBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  /**
   * Assigned through setViewModel in the subclass, and read from there when bindings run.
   */
  protected SearchViewModel viewModel;

  protected ViewModelBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  public abstract void setViewModel(SearchViewModel viewModel);

  @NonNull
  public static ViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates search_field with no parent and unattached; the data-binding library chooses the
    // concrete subclass returned for that layout.
    return ViewDataBinding.<ViewModelBinding>inflateInternal(inflater, LayoutRes.search_field, null, false, component);
  }
}
