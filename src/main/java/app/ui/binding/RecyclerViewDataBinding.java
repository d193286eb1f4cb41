/*
 * Base for the layout holding a RecyclerView bound to an ActionListAdapter and a
 * LinearLayoutManager. It keeps both values for the subclass's bindings, leaves their setters
 * abstract and inflates recyclerViewLayout through the data binding helpers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import actionlist.ActionListAdapter;
import app.resid.LayoutRes;

public abstract class RecyclerViewDataBinding extends ViewDataBinding {

    protected ActionListAdapter mViewModel;

    protected LinearLayoutManager mLayoutManager;

    protected RecyclerViewDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ActionListAdapter viewModel);

    /**
     * Returns the stored adapter, which is null before setViewModel has been called.
     */
    public ActionListAdapter getViewModel() {
        return mViewModel;
    }

    public abstract void setLayoutManager(LinearLayoutManager layoutManager);

    public static RecyclerViewDataBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerViewDataBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Throws ClassCastException if the binding made for recyclerViewLayout is not of this
        // type.
        return (RecyclerViewDataBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.recyclerViewLayout, root, attachToRoot, component);
    }
}
