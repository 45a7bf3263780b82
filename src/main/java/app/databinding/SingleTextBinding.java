/*
 * Wraps a layout whose single TextView sits in slot 0 of a one-slot array built without an id
 * table. That view is passed to the base class, which exposes it as title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one TextView and binds no values. executeBindings() only clears the pending bits.
 */
public class SingleTextBinding extends TitleBinding {

    /**
     * All bits are set until the constructor narrows the value to 0x1.
     */
    public long dirtyBits = -1;


    public SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.title.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyBits = 0x1;
        }
        // Queues the first pass, which only clears bit 0x1.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyBits = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the lone bit again, so hasPendingBindings returns true until the next pass
            // clears it.
            dirtyBits = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
