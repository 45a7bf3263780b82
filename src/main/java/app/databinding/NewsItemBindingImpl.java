/*
 * Fills a news row from a BlockItem: the layout is scanned once into thirteen view slots,
 * setBlockItem stores the item and sets dirty bit 0x1, and executeBindings later loads the large
 * wallpaper with its placeholder and sets the headline text. Bit 0x8 requests a full rebind; the
 * bits are read and written under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ContextHolder;
import app.util.ImageLoader;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.huawei.hms.ads.banner.BannerView;

public class NewsItemBindingImpl
        extends NewsItemBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids to slots 3 to 12; slots 0 to 2, the root layout, wallpaper and headline, are the
   * views whose tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layoutParent, 3);
    sViewsWithIds.put(R.id.web_view, 4);
    sViewsWithIds.put(R.id.text, 5);
    sViewsWithIds.put(R.id.date, 6);
    sViewsWithIds.put(R.id.fav, 7);
    sViewsWithIds.put(R.id.img_podcast_audio, 8);
    sViewsWithIds.put(R.id.news_type_icon, 9);
    sViewsWithIds.put(R.id.ads_container_layout, 10);
    sViewsWithIds.put(R.id.adview_300_100, 11);
    sViewsWithIds.put(R.id.ad_indicator, 12);
  }

  /**
   * Bits: 0x1 the item, 0x8 full rebind; -1 holds only until the constructor sets 0x8.
   */
  public long mDirtyFlags = -1L;

  public NewsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private NewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root LinearLayout and doubles as rootLayout, so no separate root field is
    // kept.
    super(bindingComponent, root, 0,
            (TextView) bindings[12], (RelativeLayout) bindings[10], (BannerView) bindings[11], (TextView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[1], (LinearLayout) bindings[0], (ConstraintLayout) bindings[3], (ImageView) bindings[9], (RelativeLayout) bindings[5], (TextView) bindings[2], (WebView) bindings[4]);
    imgWallpapers.setTag(null);
    this.rootLayout.setTag(null);
    this.headLineText.setTag(null);
    // Lets DataBindingUtil.getBinding return this binding from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 2 is taken as the block item variable id; other ids are reported unhandled.
    if (2 == variableId) {
      setBlockItem((BlockItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBlockItem(BlockItem BlockItem) {
    this.mBlockItem = BlockItem;
    synchronized(this) {
      // OR keeps a pending full rebind, e.g. 0x8 | 0x1 = 0x9 right after construction.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public void setListener(ContextHolder Listener) {
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter called during the pass sets new bits for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxBlockItemWallpaperLarge = null;
    java.lang.String blockItemPlace_holder = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxBlockItemHeadLine = null;
    BlockItem blockItem = mBlockItem;

    /// 0x1: blockItem 변경, 0x8: 전체 다시 바인딩
    if ((dirtyFlags & 0xbL) != 0) {
      if ((dirtyFlags & 0x9L) != 0) {
        // A null item leaves all three strings null, and they are still passed to the views.
        if (blockItem != null) {
          // read blockItem.wallpaperLarge
          androidxDatabindingViewDataBindingSafeUnboxBlockItemWallpaperLarge = blockItem.getWallpaperLarge();
          // read blockItem.place_holder
          blockItemPlace_holder = blockItem.getPlace_holder();
          // read blockItem.headLine
          androidxDatabindingViewDataBindingSafeUnboxBlockItemHeadLine = blockItem.getHeadLine();
        }
      }
    }
    // Same 0x9 mask as the read step: item changes (0x1) and full rebinds (0x8) both update the
    // image and headline.
    if ((dirtyFlags & 0x9L) != 0) {

      ImageLoader.loadImage(this.imgWallpapers, androidxDatabindingViewDataBindingSafeUnboxBlockItemWallpaperLarge, blockItemPlace_holder);
      TextViewBindingAdapter.setText(this.headLineText, androidxDatabindingViewDataBindingSafeUnboxBlockItemHeadLine);
    }
  }
}
