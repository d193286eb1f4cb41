/*
 * Binds the soft button detail layout with no variables or observed fields. Every setter reports
 * false, nothing is ever pending, and executing or invalidating bindings does nothing.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_soft_button_detail; it binds no variables.
 */
public class FragmentSoftButtonDetailBinding extends ViewDataBinding {

    public FragmentSoftButtonDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Tags the root so this binding can later be found from its view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
