/*
 * Shows a SearchUrl's title and URL in a row's title and subtitle texts. setSearchUrl marks bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and
 * rewrites both texts when either bit is set. Nothing is observed, so a change inside the
 * SearchUrl appears only after the next setSearchUrl or invalidateAll.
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

import jp.syvozo.yuzubrowser.search.model.provider.SearchUrl;
import jp.syvozo.yuzubrowser.search.presentation.widget.SearchSimpleIconView;
import resources.BindingVariables;
import resources.ViewIds;

public class SearchUrlItemBindingImpl extends SearchUrlItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The icon at 3 and the button at 4 are found by id; title and subtitle at 1 and 2 are
        // found by binding tag.
        sViewsWithIds.put(ViewIds.urlItemIcon, 3);
        sViewsWithIds.put(ViewIds.urlItemButton, 4);
    }

    private final ConstraintLayout rootLayout;

    public SearchUrlItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchUrlItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0 // localFieldCount
                , (SearchSimpleIconView) bindings[3]
                , (ImageButton) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // The root ConstraintLayout is kept so its binding tag can be cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BindingVariables.model; other ids return false, and a value that is not a
        // SearchUrl fails the cast.
        if (BindingVariables.model == variableId) {
            setSearchUrl((SearchUrl) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSearchUrl(SearchUrl Variable) {
        this.searchUrl = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }


    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x2, which lies in mask 0x3, so both texts are
            // rewritten.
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
        SearchUrl galaxyModel = this.searchUrl;
        String galaxyModelGetTitle = null;
        String galaxyModelGetUrl = null;

        // A null SearchUrl leaves both strings null, which clears the title and subtitle.
        if ((dirtyFlags & 0x3L) != 0) {


            if (galaxyModel != null) {
                // read galaxyModel.title
                galaxyModelGetTitle = galaxyModel.getTitle();
                // read galaxyModel.url
                galaxyModelGetUrl = galaxyModel.getUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, galaxyModelGetTitle);
            // The subtitle shows the URL, not a second title.
            TextViewBindingAdapter.setText(this.subtitle, galaxyModelGetUrl);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
