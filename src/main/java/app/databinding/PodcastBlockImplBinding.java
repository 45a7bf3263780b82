/*
 * Binds the podcast block layout: setItem stores a BlockItem and sets bit 0x1, and executeBindings
 * writes the item's block name into blockNameText. The constructor maps four slots and passes the
 * container, more-news text and block-name text to the base class. It keeps slot 0 as rootLayout
 * and sets bit 0x4, so the first pass runs even with no item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.util.ContextHolder;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;

public class PodcastBlockImplBinding extends PodcastBlockBinding {

    /**
     * Slots 2 and 3 are found by id. Slots 0 and 1 come from layout tags, which the constructor
     * then clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;

    public long dirtyBits = -1;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewMoreNews, 2);
        sViewsWithIds.put(R.id.podcast_container, 3);
    }

    public PodcastBlockImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the superclass from the resulting array
    private PodcastBlockImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.blockNameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 is the invalidate-all bit, inside the 0x5 mask that executeBindings tests.
            dirtyBits = 0x4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyBits = 0;
        synchronized (this) {
            dirtyBits = this.dirtyBits;
            this.dirtyBits = 0;
        }
        BlockItem item = this.item;

        String blockName = null;

        // The mask 0x5 is 0x1 | 0x4. When the item is null, or when neither bit is set, blockName
        // stays null. Example: dirtyBits of 0x4 right after construction, with no item, writes a
        // null block name to the view.
        blockName = ((dirtyBits & 0x5L) != 0) ? item != null ? item.getBlockName() : null : null;
        if ((dirtyBits & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blockNameText, blockName);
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
    public void setHandler(ContextHolder handler) {
    }

    /**
     * Sets the variable item to the given {@code item}.
     *
     * @param item The variable's new value.
     */
    @Override
    public void setItem(BlockItem item) {
        this.item = item;
        synchronized(this) {
            // 0x1 marks the item changed, so executeBindings() rewrites the block name.
            dirtyBits |= 0x1L;
        }
        // 2 is the variable id that setVariable routes to setItem.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x4, which on its own makes the next pass rewrite the
            // block name.
            dirtyBits = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((BlockItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
