package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds no variables, so b() only clears the pending bits. The single RecyclerView sits at index 0
 * of a one-slot array.
 */
public class RecyclerBinding extends RecyclerListBinding {

    public long dirtyBits = -1;


    public RecyclerBinding(b.k.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (RecyclerView) ViewDataBinding.h(bindingComponent, root, 1, null)[0]);
        this.recyclerView.setTag(null);
        root.setTag(b.k.h.a_2.dataBinding, this);
        synchronized (this) {
            dirtyBits = 0x1;
        }
        j();
    }

    @Override
    public void b() {
        synchronized (this) {
            this.dirtyBits = 0;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }
}
