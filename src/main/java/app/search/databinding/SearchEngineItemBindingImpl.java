/*
 * Shows a SearchEngineItem's title and URL in a row using two dirty bits: 0x1 when setItem is
 * called and 0x2 for a full invalidate. Each executeBindings pass takes and clears the bits, then
 * rewrites both texts when either bit is set. No field of the item is observed, so later edits to
 * it show only after another setItem or invalidateAll.
 */
package app.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import model.SearchModels;
import resources.BindingVariables;
import resources.ViewIds;

public class SearchEngineItemBindingImpl extends SearchEngineItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 3 and 4 are found by view id; the texts at 1 and 2 are found by binding tag, and
        // index 0 is the root.
        sViewsWithIds.put(ViewIds.itemRoot, 3);
        sViewsWithIds.put(ViewIds.engineItemDeleteButton, 4);
    }
    private final ConstraintLayout rootLayout;

    public SearchEngineItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchEngineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageButton) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        // The root ConstraintLayout is kept so its binding tag can be cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.urlText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        // Only BindingVariables.model is accepted; any other id returns false and leaves the item
        // unchanged.
        if (BindingVariables.model == variableId) {
            setItem((SearchModels.SearchEngineItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(SearchModels.SearchEngineItem Variable) {
        this.item = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces the all-ones starting value, so hasPendingBindings stays true
            // until the first executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchModels.SearchEngineItem galaxyModel = this.item;
        String galaxyModelGetTitle = null;
        String galaxyModelGetUrl = null;

        // Mask 0x3 covers both bits, so any change rereads title and URL; a null item leaves both
        // null and clears both texts.
        if ((dirtyFlags & 0x3L) != 0) {


            if (galaxyModel != null) {
                // read galaxyModel.title
                galaxyModelGetTitle = galaxyModel.getTitle();
                // read galaxyModel.url
                galaxyModelGetUrl = galaxyModel.getUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, galaxyModelGetTitle);
            TextViewBindingAdapter.setText(this.urlText, galaxyModelGetUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
