/*
 * Binds the action item row. setTitle stores the text, sets dirty bit 0x1 and requests a rebind;
 * executeBindings then writes the text to titleView. The dirty mask is read and written only
 * inside synchronized blocks, so a setter and executeBindings never see a half-updated mask.
 * setViewModel and setPosition only store fields and never request a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import actionlist.ActionItemModel;
import app.resid.PropertyIds;

/**
 * Binding for fragment_soft_button_action_item: the title is shown in titleView.
 */
public class FragmentSoftButtonActionItemBinding extends ItemDataBinding {

    // Dirty bits: 0x1 title, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentSoftButtonActionItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root for 5 view slots; slots 1 to 4 fill the base class's image
        // view, two text views and a plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentSoftButtonActionItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (View) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than or-ing it clears any pending title bit. 0x2 alone still
            // passes the 0x3 check, so the title is rewritten anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id, 8, is accepted; any other id returns false.
        if (PropertyIds.viewModel == variableId) {
            setViewModel((ActionItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ActionItemModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void setTitle(String text) {
        mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the mask and clears it under the lock. A setTitle that races in
            // afterwards sets its bit again and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleView, mText);
        }
    }
}
