/*
 * Maps the search module's layouts to their data binding classes. layoutIds turns a global layout
 * id into a local number from 1 to 6. getDataBinder then checks the view's tag against the
 * expected "layout/<name>_0" string and builds the matching binding. Layouts not listed give null,
 * and collectDependencies supplies the mappers of other modules. getLayoutId goes the other way,
 * from tag to layout id, and convertBrIdToString turns binding variable ids into their names.
 */
package jp.syvozo.yuzubrowser.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.search.databinding.SearchBarBindingImpl;
import app.search.databinding.SearchEngineItemBindingImpl;
import app.search.databinding.SearchHistoryItemBindingImpl;
import app.search.databinding.SearchSuggestBindingImpl;
import app.search.databinding.SearchUrlItemBindingImpl;
import app.search.databinding.SettingsBindingImpl;
import layouts.LayoutIds;
import resources.BindingVariables;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so local numbers start at 1 and 0 means the
   * layout is not one of these.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(LayoutIds.search_activity, 1);
    layoutIds.put(LayoutIds.search_activity_suggest_history, 2);
    layoutIds.put(LayoutIds.search_activty_suggest_suggest, 3);
    layoutIds.put(LayoutIds.search_seach_bar, 4);
    layoutIds.put(LayoutIds.search_settings_fragment, 5);
    layoutIds.put(LayoutIds.search_url_list_edit_item, 6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers for other modules are returned, and the initial capacity matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.syvozo.bookmark.DataBinderMapperImpl());
    result.add(new jp.syvozo.yuzubrowser.historyModel.DataBinderMapperImpl());
    result.add(new jp.syvozo.yuzubrowser.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: LayoutIds.search_seach_bar maps to 4, and a view tagged "layout/search_seach_bar_0"
    // then yields a SearchBarBindingImpl; an unlisted id maps to 0 and falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout must carry its tag; an untagged view throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case checks the tag before building its binding; for search_activity, that
          // binding is SearchSuggestBindingImpl.
          if ("layout/search_activity_0".equals(tag)) {
            return new SearchSuggestBindingImpl(bindingComponent, view);
          }
          // A listed layout with a wrong tag throws, and the message quotes the tag it received.
          throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/search_activity_suggest_history_0".equals(tag)) {
            return new SearchHistoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_activity_suggest_history is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/search_activty_suggest_suggest_0".equals(tag)) {
            return new SearchEngineItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_activty_suggest_suggest is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/search_seach_bar_0".equals(tag)) {
            return new SearchBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_seach_bar is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/search_settings_fragment_0".equals(tag)) {
            return new SettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_settings_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/search_url_list_edit_item_0".equals(tag)) {
            return new SearchUrlItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_url_list_edit_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // For the views overload, a null or empty array gives null, and only the first view's tag is
    // checked; after that check, every path returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    // A missing tag gives null from the map, which is turned into 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not registered in sKeys give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Names of the binding variables these bindings use, keyed by their ids.
   */
  private static class InnerBrLookup {
    /**
     * Held in a nested class so that the table is filled only when convertBrIdToString first loads
     * the class.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // The id BindingVariables.all is named "_all", not "all".
      sKeys.put(BindingVariables.all, "_all");
      sKeys.put(BindingVariables.adapter, "adapter");
      sKeys.put(BindingVariables.callback, "callback");
      sKeys.put(BindingVariables.model, "model");
      sKeys.put(BindingVariables.viewModel, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout-id table, built only on the first call to getLayoutId; its six tags
   * match the six tags checked in getDataBinder.
   */
  private static class LayoutTagMap {
    static final HashMap<String, Integer> layoutTags;

    static {
      layoutTags = new HashMap<String, Integer>(6);
      layoutTags.put("layout/search_activity_0", Integer.valueOf(LayoutIds.search_activity));
      layoutTags.put("layout/search_activity_suggest_history_0", Integer.valueOf(LayoutIds.search_activity_suggest_history));
      layoutTags.put("layout/search_activty_suggest_suggest_0", Integer.valueOf(LayoutIds.search_activty_suggest_suggest));
      layoutTags.put("layout/search_seach_bar_0", Integer.valueOf(LayoutIds.search_seach_bar));
      layoutTags.put("layout/search_settings_fragment_0", Integer.valueOf(LayoutIds.search_settings_fragment));
      layoutTags.put("layout/search_url_list_edit_item_0", Integer.valueOf(LayoutIds.search_url_list_edit_item));
    }
  }
}
