/*
 * Binds the suggestion list to a SearchViewModel's suggestions LiveData and to a SearchHandler
 * used as the list adapter. Flag bits are 0x1 for a change in the observed LiveData, 0x2 for a new
 * view model, 0x4 for a new handler and 0x8 for a full invalidate. executeBindings reads and
 * registers the LiveData under mask 0xb and sets the adapter under 0xc. It then pushes the current
 * list through ListBindingAdapter.setSuggestItems under 0xb, so when both are due the adapter is
 * in place first.
 */
package app.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import adapter.ListBindingAdapter;
import jp.syvozo.yuzubrowser.search.presentation.search.SearchHandler;
import jp.syvozo.yuzubrowser.search.presentation.search.SearchViewModel;
import jp.syvozo.yuzubrowser.ui.widget.recycler.OutSideClickableRecyclerView;
import model.SearchModels;
import resources.BindingVariables;
import resources.ViewIds;

public class SearchSuggestBindingImpl extends SearchSuggestBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // emptyFrame and suggestFrame, at indexes 2 and 3, are found by view id and keep their
        // tags; the list and root are found by binding tag.
        sViewsWithIds.put(ViewIds.emptyFrame, 2);
        sViewsWithIds.put(ViewIds.suggestFrame, 3);
    }

    public SearchSuggestBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchSuggestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the suggestions LiveData slot 0.
        super(bindingComponent, root, 1 // localFieldCount
                , (FrameLayout) bindings[3]
                , (OutSideClickableRecyclerView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[2]
        );
        this.suggestList.setTag(null);
        this.suggestRoot.setTag(null);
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
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the LiveData registered in executeBindings, so the cast matches
                // what was registered.
                return onChangeSearchList((MutableLiveData<List<SearchModels>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchList(MutableLiveData<List<SearchModels>> SearchList, int fieldId) {
        // Only a change reported as BindingVariables.all sets bit 0x1, which makes the list be
        // re-read and pushed again.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model is set under BindingVariables.model and the handler under
        // BindingVariables.adapter; other ids return false.
        if (BindingVariables.model == variableId) {
            setViewModel((SearchViewModel) variable);
        } else if (BindingVariables.adapter == variableId) {
            setHandler((SearchHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(SearchViewModel Variable) {
        this.viewModel = Variable;
        synchronized (this) {
            // Bit 0x2 is in mask 0xb, so a new view model has its suggestions re-read and
            // re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    public void setHandler(SearchHandler Variable) {
        this.handler = Variable;
        synchronized (this) {
            // Bit 0x4 is in mask 0xc only, so a new handler replaces the adapter without
            // re-reading suggestions.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.adapter);
        super.requestRebind();
    }


    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls in both masks, so a full invalidate runs every step.
            mDirtyFlags = 0x8L;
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
        SearchViewModel Handler = this.viewModel;
        SearchHandler Handler1 = this.handler;
        LiveData<List<SearchModels>> SearchListGet = null;
        List<SearchModels> SearchListGetValue = null;

        // For example, after setHandler alone the flags are 0x4; 0x4 & 0xb is zero, so the
        // LiveData is not re-read, while 0x4 & 0xc is non-zero and the adapter is replaced.
        if ((dirtyFlags & 0xbL) != 0) {


            if (Handler != null) {
                // read viewModel.suggestions
                SearchListGet = Handler.getSuggestions();
            }
            // Moves the slot 0 observer to the current LiveData, or removes it when there is no
            // view model, so updates from an earlier view model stop causing rebinds.
            updateLiveDataRegistration(0, SearchListGet);


            // getValue can be null before the LiveData holds a value; null is then passed to
            // setSuggestItems.
            if (SearchListGet != null) {
                // read viewModel.suggestions.getValue()
                SearchListGetValue = SearchListGet.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null handler is passed on as a null adapter.
            this.suggestList.setAdapter(Handler1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ListBindingAdapter.setSuggestItems(this.suggestList, SearchListGetValue);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
