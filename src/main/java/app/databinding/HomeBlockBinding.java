/*
 * Abstract binding for a home block that keeps references to its banner ad, images, podcast and
 * web view containers, news list, titles, author and item count views, plus the current BlockItem
 * for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.huawei.hms.ads.banner.BannerView;

public abstract class HomeBlockBinding
        extends ViewDataBinding
{

  public final BannerView adviewBanner;

  public final ImageView blockImage;

  public final LinearLayout podcastLayout;

  public final RelativeLayout rlWebViewContainer;

  public final ImageView staticSpinnerImage;

  public final RecyclerView rvNewsBlock;

  public final ImageView toggleIcon;

  public final TextView tvSubTitle;

  public final TextView tvSubTitleDt;

  public final TextView tvTitle;

  public final TextView tv_author;

  public final TextView tv_items_total;

  public final WebView videoPlayer;

  public final ImageView webViewImage;

  /**
   * Bound block item, declared here so callers can read it through any subclass.
   */
  public BlockItem mItem;

  /**
   * Views are positional: a subclass must pass tvTitle before tvSubTitle and tvSubTitleDt, then
   * tvAuthor and tvItemsTotal, an order that differs from the field order above.
   */
  public HomeBlockBinding(Object component, View view, int index, BannerView adviewBanner, ConstraintLayout backButton, ImageButton btnShareBottom, ImageButton btnSmallFont, ImageView blockImage, LinearLayout podcastLayout, RelativeLayout rlWebViewContainer, ImageView staticSpinnerImage, ViewPager spinner, ProgressBar dateView, RecyclerView rvNewsBlock, ImageView toggleIcon, TextView tvTitle, TextView tvSubTitle, TextView tvSubTitleDt, TextView tvAuthor, TextView tvItemsTotal, WebView videoPlayer, ImageView webViewImage)
  {
    super(component, view, index);


    this.adviewBanner = adviewBanner;
    this.blockImage = blockImage;
    this.podcastLayout = podcastLayout;
    this.rlWebViewContainer = rlWebViewContainer;
    this.staticSpinnerImage = staticSpinnerImage;
    this.rvNewsBlock = rvNewsBlock;
    this.toggleIcon = toggleIcon;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleDt = tvSubTitleDt;
    // Author and total views are stored under the tv_author and tv_items_total names.
    this.tv_author = tvAuthor;
    this.tv_items_total = tvItemsTotal;
    this.videoPlayer = videoPlayer;
    this.webViewImage = webViewImage;
  }

  /**
   * Abstract, so each concrete binding decides how the item reaches the views.
   */
  public abstract void setItem(BlockItem item);

}
