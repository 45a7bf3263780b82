/*
 * Wraps a layout holding one ViewPager2 with no bound values; every rebinding hook is a no-op.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of activity_gallery: one ViewPager2, no bound values.
 */
public class GalleryBinding extends ViewDataBinding {

    public final ViewPager2 viewPager;

    public GalleryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings is asked for one slot with no id table, and slot 0 is cast to ViewPager2, so
        // whichever view mapBindings places there must be that pager or the cast throws
        // ClassCastException.
        viewPager = (ViewPager2) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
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
