/*
 * Declares the holder for the suggestion panel: a root ConstraintLayout, a recycler that lists
 * suggestions and two frames, with a SearchViewModel and a SearchHandler as bound variables. A
 * subclass implements both setters. It takes the suggestion list from the view model and uses the
 * handler as the list's adapter. Unlike the search bar holder, it offers no inflate method of its
 * own.
 */
package app.search.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.syvozo.yuzubrowser.search.presentation.search.SearchHandler;
import jp.syvozo.yuzubrowser.search.presentation.search.SearchViewModel;
import jp.syvozo.yuzubrowser.ui.widget.recycler.OutSideClickableRecyclerView;

public abstract class SearchSuggestBinding extends ViewDataBinding {

    public final FrameLayout suggestFrame;

    public final OutSideClickableRecyclerView suggestList;

    public final ConstraintLayout suggestRoot;

    public final FrameLayout emptyFrame;

    protected SearchViewModel viewModel;

    /**
     * The subclass passes this to suggestList.setAdapter, so it has to be a RecyclerView adapter.
     */
    protected SearchHandler handler;

    protected SearchSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout suggestFrame, OutSideClickableRecyclerView suggestList, ConstraintLayout suggestRoot,
                                   FrameLayout emptyFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.suggestFrame = suggestFrame;
        this.suggestList = suggestList;
        this.suggestRoot = suggestRoot;
        this.emptyFrame = emptyFrame;
    }

    public abstract void setViewModel(SearchViewModel viewModel);

    public abstract void setHandler(SearchHandler handler);

}
