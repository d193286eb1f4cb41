/*
 * Keeps an EditText and the query LiveData of a SearchViewModel in step in both directions.
 * Setting a view model, or a change to the query, sets bits in a dirty mask and requests a rebind.
 * executeBindings takes and clears the mask, re-registers the query as observed field 0 and copies
 * its value into the EditText. On a full rebind it also installs a watcher that writes edits back.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resid.FirstIds;

public class SearchFieldBinding extends ViewModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @NonNull
    private androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit; with no view model or no query LiveData, the edit is dropped and
        // nothing is stored.
        @Override
        public void onChange() {
            // pushes the edited text back into viewModel.getQuery()
            java.lang.String textValue = TextViewBindingAdapter.getTextString(editText);
            app.ui.binding.SearchViewModel vm = viewModel;
            boolean vmJavaLangObjectNull = false;
            boolean vmQueryJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> vmQuery = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmQuery = vm.getQuery();

                vmQueryJavaLangObjectNull = (vmQuery) != (null);
                if (vmQueryJavaLangObjectNull) {




                    // LiveData.setValue must be called on the main thread, and it notifies the
                    // query's active observers.
                    vmQuery.setValue(textValue);
                }
            }
        }
    };
    // State for data binding
    // 0x1: query changed, 0x2: viewModel set, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public SearchFieldBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the root ScrollView and index 1 is the
        // EditText passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the query LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
        );
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Query, int fieldId) {
        // Only a whole-value change of the query marks the binding dirty. Any other field id is
        // ignored and returns false.
        if (fieldId == FirstIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, registered in executeBindings; any other slot
                // returns false.
                return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (FirstIds.viewModel == variableId) {
            setViewModel((app.ui.binding.SearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.ui.binding.SearchViewModel ViewModel) {
        // The field is assigned before the flag is set, so the pass triggered by requestRebind
        // reads the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(FirstIds.viewModel);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask rather than ORing into it; 0x4 alone is enough because the
            // checks below test 0x7, which includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textValue = null;
        // viewModel
        app.ui.binding.SearchViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getQuery()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuery = null;


        if ((dirtyFlags & 0x7L) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelQuery = viewModel.getQuery();
            }

                    // Called even when the query is null, so replacing or clearing the view model
                    // moves slot 0 off the old LiveData.
                    updateLiveDataRegistration(0, viewModelQuery);


            if (viewModelQuery != null) {
                // read viewModel.getQuery().getValue()
                textValue = viewModelQuery.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.editText, textValue);
        }
        // The watcher is installed only on a full rebind. For example, a setViewModel pass has
        // mask 0x2, which passes the 0x7 check but not the 0x4 check.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);
        }
    }
}
