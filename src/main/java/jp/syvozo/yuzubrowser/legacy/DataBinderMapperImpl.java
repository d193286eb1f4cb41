/*
 * Maps this module's seven data binding layouts to their binding classes and back. layoutIds turns
 * an R.layout id into a local index from 1 to 7. getDataBinder switches on that index and checks
 * the view's root tag before constructing the binding. getLayoutId reverses a tag into the layout
 * id, and convertBrIdToString names binding variable ids. collectDependencies lists the other
 * modules' mappers for layouts and ids this one does not know.
 */
package jp.syvozo.yuzubrowser.legacy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resid.PropertyIds;
import app.ui.binding.FragmentSoftButtonActionItemBinding;
import app.ui.binding.FragmentSoftButtonDetailBinding;
import app.ui.binding.FragmentUserjsItemBinding;
import app.ui.binding.RecyclerViewBindingImpl;
import app.ui.binding.SearchFieldBinding;
import app.ui.binding.SearchFieldBindingImpl;
import app.ui.binding.TextViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes must line up with the switch cases in getDataBinder and with the tags in
   * LayoutNameHolder, so a new layout needs an entry in all three.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(R.layout.fragment_debug_file_edit, 1);
    layoutIds.put(R.layout.fragment_debug_file_item, 2);
    layoutIds.put(R.layout.fragment_soft_button_action_detail, 3);
    layoutIds.put(R.layout.fragment_soft_button_action_item, 4);
    layoutIds.put(R.layout.fragment_soft_button_detail, 5);
    layoutIds.put(R.layout.fragment_userjs_item, 6);
    layoutIds.put(R.layout.scroll_edittext, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the seven dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.syvozo.bookmark.DataBinderMapperImpl());
    result.add(new jp.syvozo.yuzubrowser.adblock.DataBinderMapperImpl());
    result.add(new jp.syvozo.yuzubrowser.download.DataBinderMapperImpl());
    result.add(new jp.syvozo.yuzubrowser.historyModel.DataBinderMapperImpl());
    result.add(new jp.syvozo.yuzubrowser.search.DataBinderMapperImpl());
    result.add(new jp.syvozo.yuzubrowser.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unregistered layout ids give SparseIntArray's default 0, which skips the switch and returns
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose view lacks a tag cannot be matched, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag layout/<name>_0. For example, scroll_edittext maps to 7 and
      // with tag layout/scroll_edittext_0 yields a SearchFieldBinding, while any other tag throws
      // IllegalArgumentException naming the layout.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/fragment_debug_file_edit_0".equals(tag)) {
            return new SearchFieldBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug_file_edit is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_debug_file_item_0".equals(tag)) {
            return new TextViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug_file_item is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_soft_button_action_detail_0".equals(tag)) {
            return new RecyclerViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_soft_button_action_detail is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_soft_button_action_item_0".equals(tag)) {
            return new FragmentSoftButtonActionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_soft_button_action_item is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_soft_button_detail_0".equals(tag)) {
            return new FragmentSoftButtonDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_soft_button_detail is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_userjs_item_0".equals(tag)) {
            return new FragmentUserjsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_userjs_item is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/scroll_edittext_0".equals(tag)) {
            return new SearchFieldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scroll_edittext is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a registered layout only the first view's tag is checked, and no case builds a binding
    // from several views, so this overload returns null unless the tag check throws.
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
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The null check before unboxing makes a missing tag return 0 instead of throwing a
    // NullPointerException.
    Integer tmpVal = LayoutNameHolder.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not registered in InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A holder class, so the id-to-name table is built only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Keys are the PropertyIds values, and if two constants shared a value the later put would
      // overwrite the earlier name.
      sKeys.put(PropertyIds._all, "_all");
      sKeys.put(PropertyIds.adapter, "adapter");
      sKeys.put(PropertyIds.handler, "handler");
      sKeys.put(PropertyIds.item, "item");
      sKeys.put(PropertyIds.layoutManager, "layoutManager");
      sKeys.put(PropertyIds.viewModel, "viewModel");
    }
  }

  /**
   * Lazily initialized like InnerBrLookup; its keys are the same root tags that the switch in
   * getDataBinder checks.
   */
  private static class LayoutNameHolder {
    final static HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(7);

    static {
      layoutNameToId.put("layout/fragment_debug_file_edit_0", R.layout.fragment_debug_file_edit);
      layoutNameToId.put("layout/fragment_debug_file_item_0", R.layout.fragment_debug_file_item);
      layoutNameToId.put("layout/fragment_soft_button_action_detail_0", R.layout.fragment_soft_button_action_detail);
      layoutNameToId.put("layout/fragment_soft_button_action_item_0", R.layout.fragment_soft_button_action_item);
      layoutNameToId.put("layout/fragment_soft_button_detail_0", R.layout.fragment_soft_button_detail);
      layoutNameToId.put("layout/fragment_userjs_item_0", R.layout.fragment_userjs_item);
      layoutNameToId.put("layout/scroll_edittext_0", R.layout.scroll_edittext);
    }
  }
}
