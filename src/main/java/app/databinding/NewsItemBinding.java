/*
 * Abstract binding for a news row that keeps the ad container, banner, date, favourite, wallpaper,
 * root, type icon and headline views and the current BlockItem; NewsItemBindingImpl finds the
 * views and writes the item into them.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util.ContextHolder;

import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.huawei.hms.ads.banner.BannerView;

public abstract class NewsItemBinding
        extends ViewDataBinding
{
  public final RelativeLayout adsContainerLayout;
  public final BannerView adview300100;
  public final TextView date;
  public final ImageView fav;
  public BlockItem mBlockItem;

  /**
   * Thirteen views arrive by position; a subclass must follow this order, e.g. imgWallpapers after
   * img_podcast_audio.
   */
  public NewsItemBinding(Object component, View view, int index, TextView adIndicator, RelativeLayout adsContainerLayout, BannerView adview300100, TextView date, ImageView fav, ImageView img_podcast_audio, ImageView imgWallpapers, LinearLayout rootLayout, ConstraintLayout layoutParent, ImageView newsTypeIcon, RelativeLayout text, TextView headLineText, WebView webView)
  {
    super(component, view, index);


    this.adsContainerLayout = adsContainerLayout;
    this.adview300100 = adview300100;
    this.date = date;
    this.fav = fav;
    this.imgWallpapers = imgWallpapers;
    this.rootLayout = rootLayout;
    this.newsTypeIcon = newsTypeIcon;
    this.headLineText = headLineText;
  }

  /**
   * Declared after the constructor, yet the constructor still assigns it, as Java requires for a
   * final field.
   */
  public final ImageView imgWallpapers;

  public final LinearLayout rootLayout;

  public final ImageView newsTypeIcon;

  public final TextView headLineText;

  /// 변수 설정
  public abstract void setBlockItem(BlockItem item);

  public abstract void setListener(ContextHolder listener);

}
