/*
 * Abstract holder for a layout containing a banner ad view and a list. It exposes those two views
 * as fields for subclasses that map the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.ads.banner.BannerView;

public abstract class BannerListBinding extends ViewDataBinding {
  public final BannerView bannerView;

  public final RecyclerView recyclerView;

  /**
   * layoutInclude is accepted but not stored.
   */
  public BannerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView bannerView, RelativeLayout layoutInclude, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.recyclerView = recyclerView;
  }
}
