/*
 * Binds the timeline layout. The constructor maps three slots, passes the expandable list and
 * progress bar to the base class, keeps slot 0 as rootLayout, and sets bit 0x1 to queue a first
 * pass. No variables are bound, so executeBindings only clears the bit, and hasPendingBindings
 * reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jalbenia.hindinews.R;

public class TimelineBinding extends ExpandableListBinding {

    /**
     * Slots 1 and 2 are found by id. Slot 0 comes from the root's layout tag, which the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;

    /**
     * All bits are set until the constructor narrows the value to 0x1.
     */
    public long dirtyBits = -1;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listViewTimeLine, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public TimelineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the superclass from the resulting array
    private TimelineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ExpandableListView) bindings[1]
                , (ProgressBar) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as a tag on the root, so the data binding library can look it up
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyBits = 0x1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so a pass only resets the bit.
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
            // Sets the only bit this binding uses; hasPendingBindings then returns true until the
            // next pass.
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
