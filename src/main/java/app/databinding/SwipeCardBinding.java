/*
 * Binds a BlockItem and a total count into a swipe card. setItem sets bit 0x1, setTotalCount sets
 * 0x2, the constructor and invalidateAll set 0x8, and executeBindings snapshots and clears those
 * bits before writing. The counter text is rebuilt for any of the three bits, while the image,
 * headline and description are rewritten only for an item change or a full invalidation. The
 * description comes from the bulletin summary when that is non-empty, and from the long
 * description otherwise.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util.ImageLoader;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;

public class SwipeCardBinding extends SwipeCardBaseBinding {

    /**
     * Only the button at slot 5 is found by id. Slots 0 to 4 come from layout tags, which the
     * constructor clears on the five bound views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeContainer, 5);
    }

    public long dirtyBits = -1;


    public SwipeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the superclass from the resulting array
    private SwipeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (Button) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]);
        this.image.setTag(null);
        this.container.setTag(null);
        this.counterText.setTag(null);
        this.descriptionText.setTag(null);
        this.headlineText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x8 lies inside both the 0x9 and 0xb masks, so the first pass fills every bound
            // view.
            dirtyBits = 0x8;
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
        Integer totalCount = this.totalCount;

        java.lang.String imageUrl = null;
        int counter = 0;
        Spanned headline = null;
        java.lang.String imagePlaceHolder = null;
        boolean showSummary = false;
        java.lang.String counterText = null;
        java.lang.String bulletinSummary = null;
        Spanned description = null;

        // 0xb is 0x1 | 0x2 | 0x8, so a change to the count alone still rebuilds the counter text.
        if ((dirtyBits & 0xbL) != 0) {

            // The label adds 1 to the index. Example: itemIndex 2 with totalCount 10 gives "3 of
            // 10". A null item gives 1, and a null totalCount is concatenated as the text "null".
            if (item != null) {
                // read item.itemIndex
                counter = item.getItemIndex();
            }
            // read counter + 1
            counter = counter + 1;
            // read (counter + 1) + " of "
            java.lang.String counterPrefix = (counter) + " of ";

            // read ((counter + 1) + " of ") + totalCount
            counterText = counterPrefix + totalCount;
            // Only an item change or a full invalidation (0x9) re-reads the item fields. A pass
            // triggered by 0x2 alone leaves the image, headline and description untouched.
            if ((dirtyBits & 0x9L) != 0) {

                java.lang.String itemHeadLine = null;
                if (item != null) {
                    // read item.headLine
                    itemHeadLine = item.getHeadLine();
                    // read item.wallpaperLarge
                    imageUrl = item.getWallpaperLarge();
                    // read item.place_holder
                    imagePlaceHolder = item.getPlace_holder();
                    // read item.bulletin_summary
                    bulletinSummary = item.getBulletin_summary();
                }
                // read Html.fromHtml(item.headLine)
                headline = Html.fromHtml(itemHeadLine);

                // read !TextUtils.isEmpty(item.bulletin_summary)
                showSummary = !android.text.TextUtils.isEmpty(bulletinSummary);
                // Records which description source to use: 0x20 for the summary, 0x10 for the long
                // description. These bits live only in the local copy and are read a few lines
                // below.
                if ((dirtyBits & 0x9L) != 0) {
                    if (showSummary) {
                        dirtyBits |= 0x20L;
                    } else {
                        dirtyBits |= 0x10L;
                    }
                }
            }
        }

        // 0x10 and 0x20 are set only inside the 0x9 branch, so a count-only pass never recomputes
        // the description.
        if ((dirtyBits & 0x10L) != 0) {

            // read Html.fromHtml(item.longDescription)
            description = Html.fromHtml(((item != null) ? item.getLongDescription() : null));
        }
        if ((dirtyBits & 0x20L) != 0) {

            // read Html.fromHtml(item.bulletin_summary)
            description = Html.fromHtml(bulletinSummary);
        }
        // The headline and description pass through Html.fromHtml, so markup in the item text is
        // shown as styled text.
        if ((dirtyBits & 0x9L) != 0) {

            ImageLoader.loadImage(this.image, imageUrl, imagePlaceHolder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineText, headline);
        }
        // The counter label is written whenever any of the three bits is pending.
        if ((dirtyBits & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterText, counterText);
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
        // 2 is the item variable id that setVariable matches.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    /**
     * Sets the variable totalCount to the given {@code totalCount}.
     *
     * @param totalCount The variable's new value.
     */
    @Override
    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
        synchronized(this) {
            dirtyBits |= 0x2L;
        }
        // 10 is the totalCount variable id that setVariable matches.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 0x8 alone. 0x8 is inside both masks, so the next pass
            // rewrites every bound view.
            dirtyBits = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((BlockItem) variable);
        }
        else if (10 == variableId) {
            setTotalCount((Integer) variable);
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
