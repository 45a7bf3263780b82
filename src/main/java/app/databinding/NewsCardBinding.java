/*
 * Binds a BlockItem into a news card. setItem stores the item and sets dirty bit 0x1, and
 * requestRebind later runs executeBindings, which reads the short description, thumbnail URL and
 * placeholder and writes them to the views. The constructor maps ten slots, passes them to the
 * base class, and sets bit 0x8 so the first pass fills the views even before any item arrives.
 * dirtyBits is read and cleared under the object lock, so a bit set during a pass stays for the
 * next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util.ContextHolder;
import app.util.ImageLoader;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.customview.RoundCornerImageView;
import com.jalbenia.hindinews.pojo.home.BlockItem;

public class NewsCardBinding extends NewsCardBaseBinding {

    /**
     * Slots 3 to 9 are views reached by id. Slots 0 to 2 come from layout tags on the root,
     * thumbnail and description views, and the constructor then clears those tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutParent, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.promotional_text, 5);
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.fav, 7);
        sViewsWithIds.put(R.id.news_type_icon, 8);
        sViewsWithIds.put(R.id.img_podcast_audio, 9);
    }

    public long dirtyBits = -1;


    public NewsCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the superclass from the resulting array
    private NewsCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (RoundCornerImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[8]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[2]);
        // Clears the tags that mapBindings used to match these three views.
        this.thumbnail.setTag(null);
        this.layoutParent.setTag(null);
        this.shortDescriptionText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x8 is the invalidate-all bit. It falls inside the 0x9 mask, so the first pass
            // writes every bound view.
            dirtyBits = 0x8;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits under the lock, so bits set by a setter during the pass
        // remain for the next one.
        long dirtyBits = 0;
        synchronized (this) {
            dirtyBits = this.dirtyBits;
            this.dirtyBits = 0;
        }
        BlockItem item = this.item;

        java.lang.String shortDescription = null;
        java.lang.String imageUrl = null;
        java.lang.String imagePlaceHolder = null;

        // The 0x9 mask covers 0x1 (item changed) and 0x8 (invalidate all).
        if ((dirtyBits & 0x9L) != 0) {

            // With a null item, all three values stay null and are still written below. The card
            // then shows empty text, and ImageLoader receives a null URL and a null placeholder.
            if (item != null) {
                // read item.shortDescription
                shortDescription = item.getShortDescription();
                // read item.thumbImage
                imageUrl = item.getThumbImage();
                // read item.place_holder
                imagePlaceHolder = item.getPlace_holder();
            }
        }
        if ((dirtyBits & 0x9L) != 0) {

            // Example: after setItem alone, dirtyBits is 0x1, and 0x1 & 0x9 = 0x1, so the
            // thumbnail and description are refreshed.
            ImageLoader.loadImage(this.thumbnail, imageUrl, imagePlaceHolder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortDescriptionText, shortDescription);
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
            dirtyBits |= 0x1L;
        }
        // 2 is the variable id that setVariable routes to setItem.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyBits = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // The cast throws ClassCastException if the value is neither a BlockItem nor null.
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
