/*
 * Base for a data-bound layout holding one EditText whose content is driven by an InputViewModel.
 * A concrete subclass supplies setViewModel and the binding work, while the static inflate
 * overloads build the view tree from the searchField layout and return it typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resid.LayoutRes;
import itemlist.InputViewModel;

public abstract class EditTextDataBinding extends ViewDataBinding {
    public final EditText editText;

    /**
     * View model read by the subclass when it binds; it stays null until setViewModel is called.
     */
    protected InputViewModel mViewModel;

    protected EditTextDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    public abstract void setViewModel(InputViewModel viewModel);

    public static EditTextDataBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditTextDataBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (EditTextDataBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.searchField, root, attachToRoot, component);
    }
}
