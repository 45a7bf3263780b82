/*
 * Binds one BlockItem to a detail layout of 14 mapped views. setBlockItem, or setVariable with id
 * 2, stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the
 * item's large wallpaper, placeholder and short description and writes them to the image and
 * source text. Bit 0x8, set at construction and by invalidateAll, forces the same writes even
 * before an item is set, in which case nulls are written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ContextHolder;
import app.util.ImageLoader;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.huawei.hms.ads.banner.BannerView;

public class BlockDetailBinding extends BlockContentBinding {

  /**
   * View IDs mapped to array slots 3 to 13. Slots 0 to 2 come from the root and the layout's
   * binding tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.news_type_icon, 3);
    sViewsWithIds.put(R.id.relativeLayout, 4);
    sViewsWithIds.put(R.id.imagefav, 5);
    sViewsWithIds.put(R.id.date, 6);
    sViewsWithIds.put(R.id.web_view, 7);
    sViewsWithIds.put(R.id.ads_container_layout, 8);
    sViewsWithIds.put(R.id.adview_300_100, 9);
    sViewsWithIds.put(R.id.ad_indicator, 10);
    sViewsWithIds.put(R.id.llBreakingBandContainer, 11);
    sViewsWithIds.put(R.id.tvBreakingNewsHeading, 12);
    sViewsWithIds.put(R.id.tvBreakingNewsContent, 13);
  }

  /**
   * Bit 0x1 means the item changed and 0x8 means rebind everything. Guarded by synchronized(this).
   */
  public long mDirtyFlags = -1L;

  /**
   * Root ConstraintLayout from slot 0, kept by this class because the superclass does not store
   * it.
   */
  public final ConstraintLayout mboundView0;

  public BlockDetailBinding(DataBindingComponent bindingComponent, View root
      ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private BlockDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the superclass constructor, so slot 10 comes first and slot 7
    // last.
    super(bindingComponent, root, 0, (TextView) bindings[10], (RelativeLayout) bindings[8], (BannerView) bindings[9], (TextView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[1], (LinearLayout) bindings[11], (ImageView) bindings[3], (RelativeLayout) bindings[4], (TextView) bindings[2], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (WebView) bindings[7]);
    this.imageView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sourceText.setTag(null);
    // Registers this binding on the root view for later lookup.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // Replaces the initial -1 so that only the invalidate-all bit remains pending.
      mDirtyFlags = 0x8L;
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

  /**
   * Ignores the handler; executeBindings sets no listeners.
   */
  @Override
  public void setClickHandler(ContextHolder clickHandler) {
  }

  @Override
  public void setBlockItem(BlockItem blockItem) {
    this.mBlockItem = blockItem;
    synchronized(this) {
      // The OR keeps other pending bits, such as 0x8, from being lost before the next pass.
      mDirtyFlags |= 0x1L;
    }
    // 2 is the id this class accepts for the item in setVariable.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once so every read below sees the same item, even if setBlockItem runs
    // meanwhile.
    BlockItem blockItem = mBlockItem;
    String blockItemWallpaperLarge = null;
    String blockItemPlaceHolder = null;
    String blockItemShortDescription = null;

    // 0x9 is 0x1 | 0x8, so values are read when the item changed or everything is invalid. With a
    // null item, all three strings stay null.
    if ((dirtyFlags & 0x9L) != 0) {
      if (blockItem != null) {
        // read blockItem.wallpaperLarge
        blockItemWallpaperLarge = blockItem.getWallpaperLarge();
        // read blockItem.place_holder
        blockItemPlaceHolder = blockItem.getPlace_holder();
        // read blockItem.shortDescription
        blockItemShortDescription = blockItem.getShortDescription();
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // Example: after only setBlockItem, the flags are 0x1, so the image and source text are
      // rewritten from the new item.
      ImageLoader.loadImage(this.imageView, blockItemWallpaperLarge, blockItemPlaceHolder);
      TextViewBindingAdapter.setText(this.sourceText, blockItemShortDescription);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns true only for id 2; any other id is rejected and leaves the binding unchanged.
    if (2 == variableId) {
      setBlockItem((BlockItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Changes inside the BlockItem are not observed, so setBlockItem must be called again to
    // refresh the views.
    return false;
  }
}
