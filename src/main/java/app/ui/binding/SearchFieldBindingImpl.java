/*
 * Keeps an EditText and an InputViewModel's text live data in step in both directions.
 * executeBindings reads the view model's text, registers an observer on that live data as local
 * field 0 and writes its value into the EditText. When the live data later changes, onFieldChange
 * marks bit 0x1 so the next pass rewrites the text. In the other direction, the inverse listener,
 * installed as the text watcher on a full rebind, copies what the user types back into the live
 * data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.resid.PropertyIds;
import itemlist.InputViewModel;
import jp.syvozo.yuzubrowser.core.lifecycle.ValueLiveData;

public class SearchFieldBindingImpl extends EditTextDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mboundView0;

    // Pushes edits in the EditText back into the view model's live data
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(editText);
            InputViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getText();
                if (data != null) {
                    data.setValue(textValue);
                }
            }
        }
    };

    // Dirty bits: 0x1 input text, 0x2 view model, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public SearchFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: bindings[0] is the ConstraintLayout and bindings[1] is the
        // EditText passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SearchFieldBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // One local field slot is reserved for the observed text live data, matching id 0 in
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
                , (EditText) bindings[1]
        );
        this.editText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            case 0: {
                return onInputChanged((ValueLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onInputChanged(ValueLiveData<String> input, int fieldId) {
        // Only the catch-all change id marks the text dirty; returning true tells the base class
        // that a rebind is needed.
        if (fieldId == PropertyIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (PropertyIds.viewModel == variableId) {
            setViewModel((InputViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(InputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(PropertyIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        ValueLiveData<String> editTextString = null;
        String editTextStringValue = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InputViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                editTextString = viewModel.getText();
            }
            // Called on every relevant pass, even with null, so switching view models moves the
            // observer off the old live data and onto the new one.
            updateLiveDataRegistration(0, editTextString);

            if (editTextString != null) {
                editTextStringValue = editTextString.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs whenever the text, view model or full-rebind bit is set; a null view model or a
            // null value passes null as the text.
            TextViewBindingAdapter.setText(this.editText, editTextStringValue);
        }
        // The watcher is installed only on a full rebind, so ordinary text updates do not keep
        // re-adding it.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, editTextandroidTextAttrChanged);
        }
    }

}
