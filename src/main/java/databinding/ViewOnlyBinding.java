/*
 * Base for bindings that only look views up. It registers itself on the root and turns every
 * binding callback into a no-op, so subclasses just add findViewById fields in their constructors.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of layouts that bind no variables: the views are looked up once, and there
 * is nothing to execute or observe.
 */
public abstract class ViewOnlyBinding extends ViewDataBinding {

    public ViewOnlyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout tag only tells the mapper which binding this is; the root keeps the binding.
        root.setTag(null);
        // Stores this binding on the root in place of the cleared tag, so the library can return
        // this binding for that view later.
        setRootTag(root);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
