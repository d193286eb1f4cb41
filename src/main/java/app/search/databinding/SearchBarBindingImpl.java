/*
 * Keeps the search bar views in step with a SearchViewModel and an action callback through a bit
 * set of dirty flags. Setters and the observed selected index OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears the bits under the object lock and updates only
 * the views whose bits are set. Text typed into the input flows back through onTextChanged into
 * the view model's query. Spinner selections flow back through spinnerListener into the selected
 * index, which makes the spinner two-way.
 */
package app.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import adapter.ListBindingAdapter;
import handler.TextChangeHandler;
import jp.syvozo.yuzubrowser.search.presentation.search.SearchViewModel;
import jp.syvozo.yuzubrowser.search.presentation.widget.SearchButton;
import resources.BindingVariables;
import resources.ViewIds;

/**
 * Flag bits are 0x1 for a change in the observed selected index, 0x2 for a new callback, 0x4 for a
 * new view model and 0x8 for a full invalidate.
 */
public class SearchBarBindingImpl extends SearchBarBinding implements TextChangeHandler.TextChangeListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Index 4, the icon, is found by its view id rather than by a binding tag; mapBindings is
        // sized 5 to cover indexes 0 to 4.
        sViewsWithIds.put(ViewIds.searchIcon, 4);
    }

    /**
     * Forwards text changes from the input to onTextChanged; built once in the constructor and
     * installed only on a full invalidate.
     */
    private final TextViewBindingAdapter.OnTextChanged textWatcher;

    public SearchBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves slot 0 for the observed selected index; the array order is
        // root app bar 0, spinner 1, input 2, search button 3, icon 4.
        super(bindingComponent, root, 1 // localFieldCount
                , (AppBarLayout) bindings[0]
                , (EditText) bindings[2]
                , (SearchButton) bindings[3]
                , (ImageView) bindings[4]
                , (Spinner) bindings[1]
        );
        // Clears the binding tags that mapBindings used to find these views; the icon, found by
        // id, keeps its tag.
        this.appBar.setTag(null);
        this.input.setTag(null);
        this.searchButton.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        // listeners
        textWatcher = new TextChangeHandler(this, 1);
        // Replaces the all-ones starting flags with 0x8, so the first executeBindings installs the
        // listeners and reads every variable.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean executeBindings has not yet consumed a change; since the field
            // starts as all ones, a fresh binding reports pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ObservableInt registered in executeBindings; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableInt ViewModelItems, int fieldId) {
        // Only a change reported under BindingVariables.all marks bit 0x1; returning true tells
        // the base class that a rebind is needed.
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
        // Returns false for ids this layout does not bind, so callers can tell an unknown variable
        // from one that was set; a value of the wrong type fails the cast.
        if (BindingVariables.callback == variableId) {
            setCallback((SearchButton.ActionCallback) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCallback(SearchButton.ActionCallback Variable) {
        // Bit 0x2 marks the callback; it falls in mask 0xa, so executeBindings pushes it to the
        // input and the search button.
        this.setCallback = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.callback);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SearchViewModel Variable) {
        // Bit 0x4 marks the view model; it falls in mask 0xd, so executeBindings re-reads and
        // re-registers its selected index.
        this.viewModel = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }


    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping other pending bits; 0x8 is in every mask that
            // executeBindings checks, so all bindings run.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags inside one lock means a setter called while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchButton.ActionCallback bindingsSetCallback = this.setCallback;
        SearchViewModel Handler = this.viewModel;
        int itemModelGetSelectedItem = 0;
        ObservableInt ItemModel = null;

        // Mask 0xd is bits 0x1, 0x4 and 0x8: the index value changed, a new view model, or a full
        // invalidate. For example, after setViewModel alone the flags are 0x4, 0x4 & 0xd is
        // non-zero, and the index is read.
        if ((dirtyFlags & 0xdL) != 0) {


            if (Handler != null) {
                // read viewModel.selectedIndex
                ItemModel = Handler.getSelectedIndex();
            }
            // Moves slot 0 observation to the current ObservableInt, or drops it when that is
            // null, so onFieldChange follows the view model actually in use.
            updateRegistration(0, ItemModel);


            // With no view model or no index, the value stays 0 and the spinner is set to position
            // 0.
            if (ItemModel != null) {
                // read viewModel.selectedIndex.get()
                itemModelGetSelectedItem = ItemModel.get();
            }
        }
        // Mask 0xa is bits 0x2 and 0x8; a null callback is passed on as null.
        if ((dirtyFlags & 0xaL) != 0) {

            ListBindingAdapter.setActionCallback(this.input, bindingsSetCallback);
            this.searchButton.setActionCallback(bindingsSetCallback);
        }
        // The listeners read viewModel when an event fires, so they are installed once and need no
        // rebinding when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.input, null, this.textWatcher, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, spinnerListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same 0xd mask as the read above, so the spinner gets exactly the value just
            // read.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, itemModelGetSelectedItem);
        }
    }

    @Override
    public final void onTextChanged(int viewId, CharSequence textView,
                                    int start, int before, int count) {
        // Reads the viewModel field when each event arrives; the text is dropped while no view
        // model is set or when the text is null.
        SearchViewModel viewModelObject = viewModel;
        boolean viewModel_editorTextJavaLangObjectNull = false;
        if ((viewModelObject) != (null)) {
            viewModel_editorTextJavaLangObjectNull = true;
        }
        if (viewModel_editorTextJavaLangObjectNull && textView != null) {
            textView.toString();
            viewModelObject.setQuery(textView.toString());
        }
    }

    // writes the spinner's selected position back to the view model
    private InverseBindingListener spinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the position the user picked in the view model's ObservableInt. ObservableInt
            // notifies only when the value differs, so a selection made by the spinner causes one
            // rebind that writes the same position back and then stops.
            int newValue = spinner.getSelectedItemPosition();
            SearchViewModel viewModelObject = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            ObservableInt viewModelItemModel = null;

            viewModelJavaLangObjectNull = (viewModelObject) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelItemModel = viewModelObject.getSelectedIndex();

                boolean viewModelItemModelJavaLangObjectNull = (viewModelItemModel) != (null);
                if (viewModelItemModelJavaLangObjectNull) {
                    viewModelItemModel.set(newValue);
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
