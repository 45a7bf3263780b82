/*
 * Binds one BlockItem to a four-view headline row. setBlockItem, or setVariable with id 6, stores
 * the item, sets bit 0x2 and requests a rebind. executeBindings reads the headline, type,
 * published date, thumbnail and placeholder. It then sets image visibility from whether the type
 * equals "story" ignoring case, and writes the image and text views. Bit 0x4, from the constructor
 * and invalidateAll, forces the same writes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ImageLoader;
import com.jalbenia.hindinews.pojo.home.BlockItem;

public class BlockHeadlineBinding extends BlockThumbBinding {

  public long mDirtyFlags = -1L;

  public BlockHeadlineBinding(DataBindingComponent bindingComponent, View root
      ) {
    // Passing null for the ID map means all four slots come from the root and the layout's binding
    // tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private BlockHeadlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the image, slot 0 the root container, and slots 3 and 2 the two text views, passed
    // in the superclass's parameter order.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
    this.imageView.setTag(null);
    this.containerLayout.setTag(null);
    this.headlineText.setTag(null);
    this.dateText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // Replaces the initial -1 with just the full-rebind bit.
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
  public void setBlockItem(BlockItem blockItem) {
    this.mBlockItem = blockItem;
    synchronized(this) {
      // Bit 0x2 means the item changed; the OR keeps a pending 0x4.
      mDirtyFlags |= 0x2L;
    }
    // 6 is the variable id this class accepts for the item.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BlockItem blockItem = mBlockItem;
    boolean blockItemTypeEqualsIgnoreCaseStory = false;
    String blockItemType = null;
    String blockItemPublishedDate = null;
    String blockItemHeadLine = null;
    String blockItemPlaceHolder = null;
    String blockItemThumbImage = null;
    int blockItemTypeEqualsIgnoreCaseStoryViewVISIBLEViewGONE = 0;

    // 0x6 is 0x2 | 0x4, so this runs when the item changed or on a full rebind.
    if ((dirtyFlags & 0x6L) != 0) {
      if (blockItem != null) {
        // read blockItem.headLine
        blockItemHeadLine = blockItem.getHeadLine();
        // read blockItem.type
        blockItemType = blockItem.getType();
        // read blockItem.publishedDate
        blockItemPublishedDate = blockItem.getPublishedDate();
        // read blockItem.thumbImage
        blockItemThumbImage = blockItem.getThumbImage();
        // read blockItem.place_holder
        blockItemPlaceHolder = blockItem.getPlace_holder();
      }

      // A null item or null type leaves the flag false, which hides the image. The comparison
      // ignores case, so "Story" and "STORY" also count.
      if (blockItemType != null) {
        blockItemTypeEqualsIgnoreCaseStory = blockItemType.equalsIgnoreCase("story");
      }
      // Bits 0x10 and 0x8 record which visibility branch was taken, in the local copy only.
      if((dirtyFlags & 0x6L) != 0) {
        if(blockItemTypeEqualsIgnoreCaseStory) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

        // the image is only shown for stories
        blockItemTypeEqualsIgnoreCaseStoryViewVISIBLEViewGONE = ((blockItemTypeEqualsIgnoreCaseStory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: an item of type "Story" yields VISIBLE, while type "video" yields GONE, yet the
    // thumbnail is still loaded into the hidden view.
    if ((dirtyFlags & 0x6L) != 0) {
      this.imageView.setVisibility(blockItemTypeEqualsIgnoreCaseStoryViewVISIBLEViewGONE);
      ImageLoader.loadImage(this.imageView, blockItemThumbImage, blockItemPlaceHolder);
      TextViewBindingAdapter.setText(this.headlineText, blockItemPublishedDate);
      TextViewBindingAdapter.setText(this.dateText, blockItemHeadLine);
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
    boolean variableSet = true;
    // Only id 6 is accepted; other ids return false.
    if (6 == variableId) {
      setBlockItem((BlockItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Changes inside the item are not observed; call setBlockItem again to refresh.
    return false;
  }
}
