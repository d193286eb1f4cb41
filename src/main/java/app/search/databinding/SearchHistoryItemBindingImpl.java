/*
 * Fills a history row's URL text from a SearchHistoryItem. setItem stores the item and requests a
 * rebind, and executeBindings takes the pending flags under the lock and writes the item's URL. No
 * part of the item is observed, so only another setItem or invalidateAll refreshes the text.
 */
package app.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import model.SearchModels;
import resources.BindingVariables;
import resources.ViewIds;

public class SearchHistoryItemBindingImpl extends SearchHistoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the delete button at index 2 is found by id; the URL text at 1 comes from its
        // binding tag and index 0 is the root, so mapBindings is sized 3.
        sViewsWithIds.put(ViewIds.historyItemDeleteButton, 2);
    }
    private final LinearLayout rootLayout;

    public SearchHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (TextView) bindings[1]
        );
        // The LinearLayout root is held so its binding tag can be cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.urlText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The field starts as all ones, so a fresh binding reports pending until executeBindings
        // consumes the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Uses the same BindingVariables.model id as the other row bindings; a value of another
        // type fails the cast with ClassCastException.
        if (BindingVariables.model == variableId) {
            setItem((SearchModels.SearchHistoryItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(SearchModels.SearchHistoryItem Variable) {
        this.historyItem = Variable;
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
            // Overwrites pending bits with 0x2, which still falls in the 0x3 mask, so the URL is
            // rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Bit 0x1 is set by setItem, bit 0x2 by invalidateAll. With a null item the URL text is set to
     * null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The swap under the lock lets a setItem from another thread land in the next pass
            // rather than vanish.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchModels.SearchHistoryItem galaxyModel = this.historyItem;
        String galaxyModelGetUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (galaxyModel != null) {
                // read galaxyModel.url
                galaxyModelGetUrl = galaxyModel.getUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.urlText, galaxyModelGetUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
