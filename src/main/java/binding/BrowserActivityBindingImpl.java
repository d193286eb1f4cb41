/*
 * Holds the browser activity's URL field, tab strip and web frame, each found by id in the
 * constructor. Because no variables are bound, every binding method either does nothing or reports
 * false.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.syvozo.yuzubrowser.R;
import tabs.ScrollTabLayout;

/**
 * Binding of layout browser_activity, which binds no variables.
 */
public class BrowserActivityBindingImpl extends ViewDataBinding {
  public final EditText urlField;
  public final ScrollTabLayout tabStrip;
  public final FrameLayout webFrame;

  public BrowserActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 0 passed to super is the count of observed local fields; none are tracked.
    super(bindingComponent, root, 0);
    urlField = root.findViewById(R.id.url_field);
    tabStrip = root.findViewById(R.id.tab_strip);
    webFrame = root.findViewById(R.id.web_frame);
    // Clears the plain tag the inflated root may carry before setRootTag attaches this binding to
    // the root.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
