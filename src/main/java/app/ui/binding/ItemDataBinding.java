/*
 * Base for a data-bound list row with an image, a title, a subtitle and a divider, exposing those
 * views as fields and declaring setters for an ActionItemModel, a text and a position that a
 * subclass implements. The inflate overloads build the row from itemLayout, and the short form
 * uses the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import actionlist.ActionItemModel;
import app.resid.LayoutRes;

public abstract class ItemDataBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final View divider;

    /**
     * Values left for the subclass's setters to fill; until they are set, these hold null, null
     * and 0.
     */
    protected ActionItemModel mViewModel;

    protected String mText;

    protected int mPosition;

    protected ItemDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView titleView, TextView subtitleView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    public abstract void setViewModel(ActionItemModel viewModel);

    public abstract void setTitle(String text);

    public abstract void setPosition(int position);

    public static ItemDataBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDataBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast fails with ClassCastException if the binding created for itemLayout is not an
        // ItemDataBinding.
        return (ItemDataBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.itemLayout, root, attachToRoot, component);
    }

}
