/*
 * Fills a block item row from a BlockItem: the layout is scanned once into an array of views,
 * setBlockItem stores the item and marks it dirty, and executeBindings, run later by the data
 * binding runtime, loads the large wallpaper with its placeholder and sets the headline to the
 * short description. A dirty bit set guarded by this object's lock links the setters to
 * executeBindings.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ContextHolder;
import app.util.ImageLoader;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.huawei.hms.ads.banner.BannerView;

public class BlockItemBindingImpl
        extends BlockItemBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots 3 to 10 of the bindings array; slots 0 to 2 are the root, image and
   * headline, whose tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /// 정적 초기화입니다.
  static {
    sViewsWithIds.put(R.id.web_view, 3);
    sViewsWithIds.put(R.id.guideline, 4);
    sViewsWithIds.put(R.id.rl_more_photo, 5);
    sViewsWithIds.put(R.id.tv_picCount, 6);
    sViewsWithIds.put(R.id.tv_more, 7);
    sViewsWithIds.put(R.id.ads_container_layout, 8);
    sViewsWithIds.put(R.id.adview_300_100, 9);
    sViewsWithIds.put(R.id.ad_indicator, 10);
  }

  /**
   * Pending changes as bits: 0x1 for the item, 0x8 for a full rebind; the constructor replaces the
   * initial -1 with 0x8.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout mboundView0;

  public BlockItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eleven slots cover indices 0 to 10, the largest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  /// 생성자
  private BlockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts go by slot, so each index must match the view type the layout puts at that id, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0,
            (TextView) bindings[10], (RelativeLayout) bindings[8], (BannerView) bindings[9], (Guideline) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (WebView) bindings[3]);
    img_wallpapers.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    headline.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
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
      // OR keeps a pending full rebind: after construction 0x8 | 0x1 gives 0x9.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public void setListener(ContextHolder Listener) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock means a change made while binding sets fresh bits and
      // schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxBlockItemWallpaperLarge = null;
    java.lang.String blockItemPlace_holder = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxBlockItemShortDescription = null;
    BlockItem blockItem = mBlockItem;

    /// 0x1: blockItem 변경, 0x8: 전체 다시 바인딩
    if ((dirtyFlags & 0xbL) != 0) {
      // With a null item all three strings stay null and are still handed to the views below.
      if ((dirtyFlags & 0x9L) != 0) {
        if (blockItem != null) {
          // read blockItem.wallpaperLarge
          androidxDatabindingViewDataBindingSafeUnboxBlockItemWallpaperLarge = blockItem.getWallpaperLarge();
          // read blockItem.place_holder
          blockItemPlace_holder = blockItem.getPlace_holder();
          // read blockItem.shortDescription
          androidxDatabindingViewDataBindingSafeUnboxBlockItemShortDescription = blockItem.getShortDescription();
        }
      }
    }
    // Uses the same 0x9 mask as the read step, so views are written exactly when values were read;
    // flags of 0x8 from invalidateAll pass because 0x8 & 0x9 = 0x8.
    if ((dirtyFlags & 0x9L) != 0) {

      ImageLoader.loadImage(this.img_wallpapers, androidxDatabindingViewDataBindingSafeUnboxBlockItemWallpaperLarge, blockItemPlace_holder);
      TextViewBindingAdapter.setText(this.headline, androidxDatabindingViewDataBindingSafeUnboxBlockItemShortDescription);
    }
  }
}
