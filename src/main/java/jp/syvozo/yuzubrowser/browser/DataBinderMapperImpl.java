/*
 * Connects the browser_activity layout to its data binding class and names the mappers of other
 * modules. getDataBinder turns a resource layout id into a small local index through
 * layoutIdLookup. It then checks the root view's tag and returns BrowserActivityBindingImpl only
 * for the tag layout/browser_activity_0. getLayoutId runs the other way, from a tag string back to
 * the resource id, through InnerLayoutIdLookup. Ids and tags that are not known give null or 0.
 */
package jp.syvozo.yuzubrowser.browser;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.BrowserActivityBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must be non-zero: SparseIntArray.get returns 0 for a missing key, which the lookups below read
   * as not handled here.
   */
  private static final int LAYOUT_BROWSER_ACTIVITY = 1;

  private static final SparseIntArray layoutIdLookup = new SparseIntArray(1);

  static {
    layoutIdLookup.put(BrowserResourceIds.LAYOUT_BROWSER_ACTIVITY, LAYOUT_BROWSER_ACTIVITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the eight mappers added below, which the data binding runtime consults
    // for layouts this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.syvozo.bookmark.DataBinderMapperImpl());
    result.add(new jp.syvozo.yuzubrowser.adblock.DataBinderMapperImpl());
    result.add(new jp.syvozo.yuzubrowser.download.DataBinderMapperImpl());
    result.add(new jp.syvozo.yuzubrowser.historyModel.DataBinderMapperImpl());
    result.add(new jp.syvozo.yuzubrowser.legacy.DataBinderMapperImpl());
    result.add(new jp.syvozo.yuzubrowser.search.DataBinderMapperImpl());
    result.add(new jp.syvozo.yuzubrowser.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Example: layoutId equal to BrowserResourceIds.LAYOUT_BROWSER_ACTIVITY maps to 1 and enters
    // the switch; any other id maps to 0 and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BROWSER_ACTIVITY: {
          // The trailing _0 picks the layout variant; any other tag for this layout throws
          // IllegalArgumentException.
          if ("layout/browser_activity_0".equals(tag)) {
            return new BrowserActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for browser_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only the first view's tag is
    // checked, and no binding is built.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = null;
    // A null tag or one not in sKeys yields 0, so callers get 0 for anything unknown.
    if (tag == null) {
      return 0;
    }
    tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * browser_activity binds no variables.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Holder class, so the tag map is built on first use of getLayoutId rather than when the outer
   * class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);
    static {
      sKeys.put("layout/browser_activity_0", BrowserResourceIds.LAYOUT_BROWSER_ACTIVITY);
    }
  }
}
