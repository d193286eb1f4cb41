/*
 * Binds a RecyclerView to two variables, an ActionListAdapter and a LinearLayoutManager, by
 * recording which one changed as bits in mDirtyFlags and applying them in executeBindings. The
 * setters and setVariable mark a bit and request a rebind. executeBindings takes and clears the
 * flags under the lock, then pushes the layout manager and the adapter onto the view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actionlist.ActionListAdapter;
import app.resid.PropertyIds;

public class RecyclerViewBindingImpl extends RecyclerViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final RecyclerView recyclerView;

    // Dirty bits: 0x1 adapter, 0x2 layout manager, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One bound view is mapped; bindings[0] is the RecyclerView used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RecyclerViewBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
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
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException in the cast.
        if (PropertyIds.adapter == variableId) {
            setViewModel((ActionListAdapter) variable);
        } else if (PropertyIds.layoutManager == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(ActionListAdapter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(PropertyIds.adapter);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(LinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(PropertyIds.layoutManager);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionListAdapter viewModel = mViewModel;
        LinearLayoutManager layoutManager = mLayoutManager;

        // 0x6 means layout manager or full rebind, so after invalidateAll both setters below run,
        // passing null for any variable never set.
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        // 0x5 means adapter or full rebind; in a pass where both are dirty, the layout manager is
        // set first and the adapter second.
        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setAdapter(viewModel);
        }
    }
}
