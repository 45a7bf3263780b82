/*
 * Maps a search results layout into a progress list binding. The three child views are found by ID
 * and passed to the superclass, and the root is kept separately. There are no bound values, so the
 * dirty flag only records that a rebind was requested, and executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.hindinews.R;

public class SearchResultBinding extends ProgressListBinding {

    /**
     * Slots 1 to 3 are found by view ID; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtSearchResultCount, 1);
        sViewsWithIds.put(R.id.recycleViewSearch, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    public long mDirtyFlags = -1L;

    public final RelativeLayout mboundView0;

    /**
     * Maps the view hierarchy
     * @param bindingComponent the binding component
     * @param root the root view
     */
    public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is progress bar, list, text, so the slots go 3, 2, 1.
        super(bindingComponent, root, 0, (ProgressBar) bindings[3],
                (RecyclerView) bindings[2],
                (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // The single bit 0x1 marks a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write; clearing the flag is what makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
