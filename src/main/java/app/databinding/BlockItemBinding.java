/*
 * Abstract binding for a block item row: it keeps the ad container, banner, headline and wallpaper
 * views and the current BlockItem, while BlockItemBindingImpl looks the views up in the inflated
 * layout, stores the item and writes its fields into the views.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.util.ContextHolder;

import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.huawei.hms.ads.banner.BannerView;

public abstract class BlockItemBinding
        extends ViewDataBinding
{
  /// fields 필드을 정의합니다.
  public final RelativeLayout adsContainerLayout;
  public final BannerView adview300100;
  public final TextView headline;
  /**
   * Set by setBlockItem and read on each rebind; null until an item is given.
   */
  public BlockItem mBlockItem;

  public BlockItemBinding(Object component, View view, int index, TextView adIndicator, RelativeLayout adsContainerLayout, BannerView adview300100, Guideline guideline, ImageView img_wallpapers, LinearLayout picLayout, TextView headline, TextView tvMore, TextView tvPicCount, WebView webView)
  {
    // The ViewDataBinding constructor runs before any view field is assigned.
    super(component, view, index);

    this.adsContainerLayout = adsContainerLayout;
    this.adview300100 = adview300100;
    this.img_wallpapers = img_wallpapers;
    this.headline = headline;

  }

  /// 이미지뷰입니다.
  public final ImageView img_wallpapers;

  public abstract void setBlockItem(BlockItem item);

  public abstract void setListener(ContextHolder listener);

}
