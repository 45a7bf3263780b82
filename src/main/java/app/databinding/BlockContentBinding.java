/*
 * Base for bindings that show a single block item. It keeps the views a subclass maps from its
 * layout and declares setters for the bound item and a click handler. BlockDetailBinding, for
 * example, stores the item in mBlockItem, marks itself dirty and rebinds, with its executeBindings
 * reading from that field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.util.ContextHolder;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.huawei.hms.ads.banner.BannerView;

public abstract class BlockContentBinding extends ViewDataBinding {
  /**
   * Current item, set through setBlockItem and read when bindings execute. It may be null before
   * an item is set.
   */
  public BlockItem mBlockItem;

  public final RelativeLayout adsContainerLayout;

  public final BannerView bannerView;

  public final ImageView favoriteIcon;

  public final ImageView imageView;

  public final LinearLayout llBreakingBandContainer;

  public final ImageView newsTypeIcon;

  public final TextView sourceText;

  public final AppCompatTextView tvBreakingNewsContent;

  public final WebView webView;

  /**
   * Only some of the passed views are kept; adIndicator, dateText, relativeLayout and
   * tvBreakingNewsHeading are accepted but not stored.
   */
  public BlockContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adIndicator, RelativeLayout adsContainerLayout, BannerView bannerView,
      TextView dateText, ImageView favoriteIcon, ImageView imageView,
      LinearLayout llBreakingBandContainer, ImageView newsTypeIcon, RelativeLayout relativeLayout,
      TextView sourceText, AppCompatTextView tvBreakingNewsContent,
      AppCompatTextView tvBreakingNewsHeading, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainerLayout = adsContainerLayout;
    this.bannerView = bannerView;
    this.favoriteIcon = favoriteIcon;
    this.imageView = imageView;
    this.llBreakingBandContainer = llBreakingBandContainer;
    this.newsTypeIcon = newsTypeIcon;
    this.sourceText = sourceText;
    this.tvBreakingNewsContent = tvBreakingNewsContent;
    this.webView = webView;
  }

  /**
   * Abstract setter; each implementation decides whether the handler is used.
   */
  public abstract void setClickHandler(ContextHolder clickHandler);

  public abstract void setBlockItem(BlockItem blockItem);
}
