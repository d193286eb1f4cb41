/*
 * Maps the download module's data-binding layouts to binding classes. A layout resource id is
 * first turned into a small local index through layoutIds. The view's tag is then checked before
 * FragmentDownloadListItemBinding is built. getLayoutId goes the other way, from tag string to
 * layout id, using a lazily loaded table. collectDependencies names the base adapters' mapper and
 * the ui module's mapper.
 */
package jp.syvozo.yuzubrowser.download;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import resources.LayoutResources;

import databinding.FragmentDownloadListItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local indices starting at 1. SparseIntArray.get
     * yields 0 for a missing key, so 0 means the layout is not one of this module's.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        DataBinderMapperImpl.layoutIds.put(LayoutResources.fragment_download_list_item, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new jp.syvozo.yuzubrowser.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view, final int layoutId) {
        final int localizedLayoutId = DataBinderMapperImpl.layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                // The tag must match exactly, with the layout name and the "_0" suffix. Any other
                // tag on a known layout throws rather than being ignored.
                if ("layout/fragment_download_list_item_0".equals(tag)) {
                    return new FragmentDownloadListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_download_list_item is invalid. Received: " + tag);
            }
        }
        // Unknown layout ids end here with null, meaning this mapper has no binding for them.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View[] views, final int layoutId) {
        // This mapper never binds multi-view layouts. The check only requires that a known
        // layout's first view carries a tag, then null is returned.
        if (views != null && views.length != 0 && DataBinderMapperImpl.layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(final String tag) {
        int defaultId = 0;
        if (tag == null) {
            return defaultId;
        }
        final Integer value = LayoutIdHolder.layoutIdMap.get(tag);
        if (value != null) {
            return value.intValue();
        }
        return defaultId;
    }

    @Override
    public String convertBrIdToString(final int localId) {
        return null;
    }

    /**
     * Java initializes this nested class on first access, so the tag map is built only when
     * getLayoutId first runs.
     */
    private static class LayoutIdHolder {
        static final HashMap<String, Integer> layoutIdMap;

        static {
            (layoutIdMap = new HashMap<String, Integer>(1)).put("layout/fragment_download_list_item_0", LayoutResources.fragment_download_list_item);
        }
    }
}
