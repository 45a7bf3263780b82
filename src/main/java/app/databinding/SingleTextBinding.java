package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds one TextView and binds no values. b() only clears the pending bits.
 */
public class SingleTextBinding extends TitleBinding {

    public long dirtyBits = -1;


    public SingleTextBinding(b.k.d_2 bindingComponent, View root) {
        // One slot and no id map, so the single view is at index 0.
        super(bindingComponent, root, 0
                , (TextView) ViewDataBinding.h(bindingComponent, root, 1, null)[0]);
        this.textView.setTag(null);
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
