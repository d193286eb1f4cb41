/*
 * Base for a data-bound row showing one TextView. It keeps a ListItem and an ItemHandler for the
 * subclass to bind, leaves their setters abstract, and its inflate overloads create the row from
 * textViewItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resid.LayoutRes;
import itemlist.ItemList;
import itemlist.ListItem;

public abstract class TextViewDataBinding extends ViewDataBinding {
    public final TextView textView;

    protected ListItem mViewModel;

    /**
     * In TextViewBindingImpl, a null handler makes clicks and long clicks do nothing.
     */
    protected ItemList.ItemHandler mHandler;

    protected TextViewDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setViewModel(ListItem viewModel);

    public abstract void setHandler(ItemList.ItemHandler handler);

    public static TextViewDataBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextViewDataBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast fails with ClassCastException if the binding for textViewItem is of another
        // type.
        return (TextViewDataBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.textViewItem, root, attachToRoot, component);
    }
}
