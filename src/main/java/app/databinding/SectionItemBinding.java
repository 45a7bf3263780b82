/*
 * Binds a SectionItem to a row. Its published date goes to titleText, its headline to countText,
 * and its medium-resolution image URL to imageView through ImageLoader. setSectionItem stores the
 * item, sets bit 0x1 and asks for a rebind. executeBindings then takes and clears the flags under
 * the lock and runs the setters if bit 0x1 or 0x8 is set. The constructor and invalidateAll set
 * 0x8, so the first pass runs even with no item. setVariable sends id 2 to setSectionItem, and the
 * click handler is not kept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.util.ContextHolder;
import app.util.ImageLoader;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.SectionItem;

public class SectionItemBinding extends SectionBinding {

    /**
     * Only type_logo is found by id. The other views in slots 0 to 3 are found by mapBindings
     * through their binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final LinearLayout rootLayout;

    // Bit 0x1 marks a changed section item.
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        viewIdMap.put(R.id.type_logo, 4);
    }

    public SectionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots hold indices 0 to 4, with the root at 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private SectionItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[4]
        );
        // Clears the tags that were only needed while mapBindings located these views.
        imageView.setTag(null);
        rootLayout = ((LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        titleText.setTag(null);
        countText.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x8 marks the first bind, so executeBindings() runs its setters once even if no item has been
            // set.
            dirtyFlags = 0x8L;
        }
        requestRebind();

    }


    @Override
    public void executeBindings() {
        // Copies the flags into a local so the setters run outside the lock.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing before the setters run means a setSectionItem call made during this pass
            // sets fresh bits and causes another pass.
            this.dirtyFlags = 0;
        }
        SectionItem sectionItem = this.mSectionItem;
        String titleTextSectionItemPublishedDate = null;
        String sectionItemMediumRes = null;
        String countTextSectionItemHeadLine = null;

        // 0x9 is 0x1 or 0x8. Just after the constructor the flags are 0x8, and 0x8 & 0x9 = 0x8, so
        // this is true. With a null item the getters are skipped and the three values stay null.
        if ((dirtyFlags & 0x9L) != 0 && sectionItem != null) {
            titleTextSectionItemPublishedDate = sectionItem.getPublishedDate();
            sectionItemMediumRes = sectionItem.getMediumRes();
            countTextSectionItemHeadLine = sectionItem.getHeadLine();
        }
        // Runs even when the item is null, so the views receive null values rather than keeping
        // earlier ones.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageLoader.loadImage(this.imageView, sectionItemMediumRes, sectionItemMediumRes);
            TextViewBindingAdapter.setText(this.titleText, titleTextSectionItemPublishedDate);
            TextViewBindingAdapter.setText(this.countText, countTextSectionItemHeadLine);
        }
    }

    @Override
    public void setSectionItem(@Nullable SectionItem sectionItem) {
        this.mSectionItem = sectionItem;
        synchronized (this) {
            // ORs in the bit so that a pending 0x8 from the first bind is not lost.
            this.dirtyFlags |= 0x1L;
        }
        // Id 2 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void setClickHandler(@Nullable ContextHolder clickHandler) {
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A variable whose type is not SectionItem makes this cast throw ClassCastException.
        if (2 == variableId) {
            setSectionItem((SectionItem) variable);
        }
        else {
            // Any other id is rejected, and the false result tells the caller it was not applied.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
