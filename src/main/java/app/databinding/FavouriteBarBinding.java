/*
 * Binds a bar layout with an icon, two texts and an image button, but writes only fixed null
 * values. Construction and invalidateAll set bit 0x4 and request a rebind. executeBindings then
 * loads a null image and clears both texts. No variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ImageLoader;
import com.jalbenia.hindinews.R;

public class FavouriteBarBinding extends ImageTextBinding {

    /**
     * Only the image button is found by ID, in slot 4. Slots 0 to 3 come from the root and the
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageButton, 4);
    }
    public long mDirtyFlags = -1L;

    /**
     * Root ConstraintLayout from slot 0, kept because the superclass does not store it.
     */
    public final ConstraintLayout mboundView0;

    /**
     * Maps the layout to the view hierarchy
     * @param bindingComponent the binding component
     * @param root the root view
     */
    public FavouriteBarBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots, covering indexes 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FavouriteBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes first because the superclass takes the button before the icon and the texts.
        super(bindingComponent, root, 0, (ImageButton) bindings[4],
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // 0x4 is the full-rebind bit in this class.
                mDirtyFlags = 0x4L;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs for bit 0x1 or 0x4. The constructor and invalidateAll set 0x4, so the icon and both
        // texts are reset on the first pass.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoader.loadImage(this.icon, null, null);
            TextViewBindingAdapter.setText(this.titleText, null);
            TextViewBindingAdapter.setText(this.subtitleText, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }
}
