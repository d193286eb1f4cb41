/*
 * Binds a ListItem's title to a TextView and routes clicks and long clicks on the row to an
 * ItemHandler. The setters record dirty bits and request a rebind. executeBindings writes the
 * title when the item or a full rebind is pending and attaches the two click callbacks only on a
 * full rebind. The callbacks call back into onClick and onLongClick, which read the current item
 * and handler at click time, so a handler set later still takes effect without a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resid.PropertyIds;
import callback.ClickCallback;
import callback.LongClickCallback;
import itemlist.ItemList;
import itemlist.ListItem;

public class TextViewBindingImpl extends TextViewDataBinding implements ClickCallback.Listener, LongClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mboundView0;

    // Dirty bits: 0x1 view model, 0x2 handler, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public TextViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextViewBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // No local fields are observed; bindings[0] is the ConstraintLayout whose clicks are
        // handled, and bindings[1] is the TextView.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll so they exist when executeBindings
        // attaches them; their ids 2 and 1 reach onClick and onLongClick as sourceId, which both
        // methods ignore.
        this.mCallback2 = new LongClickCallback(this, 2);
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (PropertyIds.item == variableId) {
            setViewModel((ListItem) variable);
        } else if (PropertyIds.handler == variableId) {
            setHandler((ItemList.ItemHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(ListItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(PropertyIds.item);
        super.requestRebind();
    }

    @Override
    public void setHandler(ItemList.ItemHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x2 drives no step in executeBindings, since the handler is only read when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(PropertyIds.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = null;
        ListItem viewModel = mViewModel;

        // 0x5 covers the item bit or a full rebind; with no item, the text stays null and the
        // TextView is cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                text = viewModel.getTitle();
            }
        }
        // The listeners are set on the ConstraintLayout, not the TextView, and only once per full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
            this.mboundView0.setOnLongClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    private final View.OnLongClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    @Override
    public final void onClick(int sourceId, View view) {

        ListItem viewModel = mViewModel;
        ItemList.ItemHandler handler = mHandler;

        boolean hasHandler = (handler != null);
        if (hasHandler) {

            // The item may be null here; it is passed to the handler as it is.
            handler.onItemClick(viewModel);
        }
    }

    @Override
    public final boolean onLongClick(int sourceId, View view) {

        ListItem viewModel = mViewModel;
        ItemList.ItemHandler handler = mHandler;

        boolean handled = false;
        boolean hasHandler = (handler != null);
        if (hasHandler) {

            // Without a handler the result stays false, so the long press is reported as not
            // consumed.
            handled = handler.onItemLongClick(viewModel);
        }
        return handled;
    }

}
