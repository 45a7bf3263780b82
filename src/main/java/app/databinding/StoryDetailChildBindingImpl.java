/*
 * Applies a BlockItem to the story child layout: its thumbnail and place holder go to the round
 * image through ImageLoader, and its headline goes to the headline text. setBlockItem, or
 * setVariable with id 2, stores the item, sets bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the flags and writes both views when bit 0x1 or the initial bit 0x8 is set.
 * invalidateAll resets the flags to 0x8 to force the same writes, and every flag read or write
 * holds the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ImageLoader;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.customview.RoundCornerImageView;
import com.jalbenia.hindinews.pojo.home.BlockItem;

public class StoryDetailChildBindingImpl extends StoryDetailChildBinding {

    /**
     * Static and shared by all instances. It maps layout ids to slots 3 to 9 and is filled once by
     * the static block.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Bit 0x1 marks a changed block item.
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Indices 0 to 2 (content layout, round image, headline) have no id entry here. Those are
        // the three views whose tags are cleared in the constructor.
        viewIdMap.put(R.id.next, 3);
        viewIdMap.put(R.id.text, 4);
        viewIdMap.put(R.id.date, 5);
        viewIdMap.put(R.id.fav, 6);
        viewIdMap.put(R.id.news_type_icon, 7);
        viewIdMap.put(R.id.img_podcast_audio, 8);
        viewIdMap.put(R.id.txt_more_news, 9);
    }

    /**
     * The null argument means no included layouts are resolved.
     */
    public StoryDetailChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Slot count 10 covers indices 0 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private StoryDetailChildBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass order. bindings[8] goes to imgPodcastAudio and
        // bindings[4] to text. Slots 0, 1 and 2 become the content layout, the round image and the
        // headline.
        super(bindingComponent, view, 0
                , (TextView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (RoundCornerImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[7]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
        );
        // The tags are cleared after mapBindings has read them. These are the views filled from
        // slots 0 to 2, two of which executeBindings writes to.
        roundImageView.setTag(null);
        contentLayout.setTag(null);
        headLineView.setTag(null);

        // Registers this binding on the root under the data binding library's tag id, so code that
        // holds only the view can get back to it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x8 marks the first bind, so executeBindings() applies the setters once even before any item
            // is set.
            dirtyFlags = 0x8L;
        }
        // Schedules the first executeBindings instead of running it here, so it sees bit 0x8
        // together with any item set in the meantime.
        requestRebind();

    }


    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, so a setBlockItem call during binding leaves
        // the flag set for the next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once into a local, so both views are written from the same item even
        // if setBlockItem replaces it during this pass.
        BlockItem blockItem = this.blockItem;
        String roundImageViewBlockItemThumbImage = null;
        String roundImageViewBlockItemPlace_Holder = null;
        String headLineViewBlockItemHeadLine = null;

        // 0x9 is 0x1 | 0x8, meaning either a new item or the first bind. A null item leaves all
        // three strings null, and they are still passed on below.
        if ((dirtyFlags & 0x9L) != 0 && blockItem != null) {
            // These getters are called only when the item is non-null and the mask matches. A null
            // item leaves them uncalled.
            roundImageViewBlockItemThumbImage = blockItem.getThumbImage();
            roundImageViewBlockItemPlace_Holder = blockItem.getPlace_holder();
            headLineViewBlockItemHeadLine = blockItem.getHeadLine();
        }
        // Example: after one setBlockItem the flags are 0x1, and 0x1 & 0x9 = 0x1, so both views
        // are written. With flags 0 the test fails and neither view is touched.
        if ((dirtyFlags & 0x9L) != 0) {
            // The place holder value is passed as the third argument, beside the thumbnail.
            ImageLoader.loadImage(this.roundImageView, roundImageViewBlockItemThumbImage, roundImageViewBlockItemPlace_Holder);
            TextViewBindingAdapter.setText(this.headLineView, headLineViewBlockItemHeadLine);
        }
    }

    /**
     * Assigns the field, then sets bit 0x1 under the lock, then notifies property id 2, the id
     * setVariable accepts, and requests a rebind. Setting the same item again still marks it dirty
     * and causes another write.
     */
    @Override
    public void setBlockItem(@Nullable BlockItem blockItem) {
        this.blockItem = blockItem;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Any set bit counts, including the all-ones starting value before the constructor narrows it
     * to 0x8.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    /**
     * Replaces the flags with 0x8 instead of adding to them. 0x8 alone still passes the 0x9 mask,
     * so the views are rewritten from whatever item is current, even a null one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Id 2 is the only variable. A non-BlockItem value fails the cast with ClassCastException,
     * null is passed on to setBlockItem, and any other id returns false with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setBlockItem((BlockItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The constructor registers zero local fields, so nothing can report a change here and the
     * result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
