/*
 * Binds the favourites layout. The constructor maps four view slots, hands the container, list,
 * progress bar and empty-state text to the base class, and schedules a first rebind. No variables
 * are bound, so executeBindings only clears the pending flag, and hasPendingBindings reports
 * whether that flag is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.hindinews.R;

public class FavouritesBinding extends RecyclerProgressBinding {

    /**
     * Maps layout ids to slots in the array built by mapBindings. Slot 0 holds the container and
     * is not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor narrows it to 0x1.
     */
    public long dirtyBits = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favourites_list_view, 1);
        sViewsWithIds.put(R.id.text_view_fav_empty, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    public FavouritesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the superclass from the resulting array
    private FavouritesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[1]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[2]);
        this.container.setTag(null);
        // Registers this binding as a tag on the root view, so the data binding library can find
        // it from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Marks the single invalidate-all bit so the first rebind runs.
            dirtyBits = 0x1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write to any view, so a pass only clears the flag.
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
            // Sets the same 0x1 that the constructor sets; requestRebind then schedules
            // executeBindings.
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
