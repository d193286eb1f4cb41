/*
 * Declares the holder for one search URL row: an icon view, an image button, and a title and
 * subtitle text, bound to a single SearchUrl. The static inflate methods build the row from
 * LayoutIds.searchUrlItem and cast the result. setSearchUrl, left to a subclass, fills the texts
 * from the SearchUrl.
 */
package app.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.syvozo.yuzubrowser.search.model.provider.SearchUrl;
import jp.syvozo.yuzubrowser.search.presentation.widget.SearchSimpleIconView;
import resources.LayoutIds;

public abstract class SearchUrlItemBinding extends ViewDataBinding {

    public final SearchSimpleIconView icon;

    public final ImageButton button;

    public final TextView title;

    public final TextView subtitle;

    /**
     * Set only through setSearchUrl; the subclass reads it when the texts are rebound.
     */
    protected SearchUrl searchUrl;

    protected SearchUrlItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SearchSimpleIconView icon
        , ImageButton button
        , TextView title
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Delegates with the default binding component taken from DataBindingUtil.
     */
    public static SearchUrlItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchUrlItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if the binding created for LayoutIds.searchUrlItem is not of
        // this type.
        return (SearchUrlItemBinding) inflateInternal(inflater, LayoutIds.searchUrlItem, root, attachToRoot, bindingComponent);
    }

    public abstract void setSearchUrl(SearchUrl searchUrl);
}
