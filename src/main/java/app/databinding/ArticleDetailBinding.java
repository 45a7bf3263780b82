/*
 * Binds an article detail layout to fixed values. The constructor maps the inflated view tree into
 * an array once, hands the views to the superclass, and tracks pending work in a dirty-flag
 * bitmask. The constructor and invalidateAll set bit 0x8 and call requestRebind. executeBindings
 * later takes and clears the mask under the lock, then writes image and text values derived from
 * it. No variables or observable fields feed those values.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ImageLoader;
import com.jalbenia.hindinews.R;

public class ArticleDetailBinding extends NewsItemBaseBinding  {

    /**
     * Maps layout view IDs to slots in the bindings array. Slots 6 to 8 are filled by ID; the root
     * fills slot 0, and the remaining slots come from the layout's binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Pending-work bitmask guarded by synchronized(this). It starts as -1, so every bit reads
     * dirty until the constructor replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.linearLayout2, 6);
        viewIdMap.put(R.id.textView5, 7);
        viewIdMap.put(R.id.imageView3, 8);
    }

    /**
     * Maps the children of the view
     * @param bindingComponent the data binding component
     * @param root_tag the root view
     */
    public ArticleDetailBinding(DataBindingComponent bindingComponent, View root_tag) {
        // The 9 is the slot count, covering indexes 0 to 8, which matches the highest index in
        // viewIdMap.
        this(bindingComponent, root_tag, ViewDataBinding.mapBindings(bindingComponent, root_tag, 9, null, viewIdMap));
    }

    private ArticleDetailBinding(DataBindingComponent bindingComponent, View root_tag, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the array indexes here are
        // not sequential. For example, slot 8 is passed first and slot 0 third.
        super(bindingComponent, root_tag, 0, (ImageView) bindings[8],
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[5]
                );
        // Removes the binding tags the layout put on these views now that they are mapped, leaving
        // the views' tags free.
        this.image.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.descriptionText.setTag(null);
        this.sourceText.setTag(null);
        // Stores this binding on the root so the data binding library can look it up from the view
        // later.
        root_tag.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // 0x8 is the invalidate-all bit. With it set, the first executeBindings pass
                // writes every bound view.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the initial 0x8, means a rebind is still owed.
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
            // Snapshot and clear under the lock, so bits set by another thread after this point
            // survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int useFirstDescription = 0;
        Spanned sourceSpanned;
        String pageText;

        // 0xb covers bits 0x1, 0x2 and 0x8. After the constructor or invalidateAll, bit 0x8 is
        // set, so this branch runs.
        if ((dirtyFlags & 0xbL) != 0) {
            long itemFlags = dirtyFlags & 0x9L;
            if (itemFlags != 0) {
                sourceSpanned = Html.fromHtml("");
                if (itemFlags != 0) {
                    // Sets the derived bit 0x20 in the local copy only, so the description read
                    // below takes its first branch; mDirtyFlags is not touched.
                    dirtyFlags |= 0x20L;
                }
                useFirstDescription = 1;
            } else {
                sourceSpanned = null;
                useFirstDescription = 0;
            }
            // Title text is built from the fixed prefix "1 of "; the null argument list supplies
            // no values to format.
            pageText = String.format(new StringBuilder().append(1).append(" of ").toString(), null);
        } else {
            sourceSpanned = null;
            pageText = null;
        }
        // flag 0x20 selects the first description text, 0x10 the alternative one
        Spanned descriptionSpanned = (dirtyFlags & 0x20L) != 0 ? Html.fromHtml("") : null;
        Spanned alternativeSpanned = (dirtyFlags & 0x10L) != 0 ? Html.fromHtml("") : null;
        // Trace for mask 0x8: bindFlags is 0x8 and useFirstDescription is 1, so descriptionSpanned
        // keeps its 0x20 value and alternativeSpanned goes unused.
        long bindFlags = dirtyFlags & 0x9L;
        if (bindFlags != 0) {
            if (useFirstDescription == 0) {
                descriptionSpanned = alternativeSpanned;
            }
        } else {
            descriptionSpanned = null;
        }
        if (bindFlags != 0) {
            // Image, date, description and source are written only when bit 0x1 or 0x8 is set. The
            // title write below also reacts to 0x2.
            ImageLoader.loadImage(this.image, null, null);
            TextViewBindingAdapter.setText(this.dateText, null);
            TextViewBindingAdapter.setText(this.descriptionText, descriptionSpanned);
            TextViewBindingAdapter.setText(this.sourceText, sourceSpanned);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, pageText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the mask to just 0x8, discarding other pending bits. This is enough because
            // 0x8 already forces every view to be written.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and reported as set, yet nothing is stored, so callers
        // cannot change what this binding shows.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }
}
