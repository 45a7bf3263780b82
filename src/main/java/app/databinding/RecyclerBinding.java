/*
 * Wraps a layout holding one RecyclerView. The constructor maps that view, clears its layout tag,
 * registers the binding on the root, and queues a first pass with bit 0x1.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds no variables, so executeBindings() only clears the pending bits. The single RecyclerView sits at index 0
 * of a one-slot array.
 */
public class RecyclerBinding extends RecyclerListBinding {

    /**
     * Starts at -1, with all bits set, until the constructor narrows it to 0x1.
     */
    public long dirtyBits = -1;


    public RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyBits = 0x1;
        }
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
            // 0x1 is the only bit this binding uses. Setting it makes hasPendingBindings return
            // true until the next pass clears it.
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
