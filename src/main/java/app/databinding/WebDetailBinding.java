/*
 * Abstract binding for a web detail screen that keeps the app bar, toolbar, home toolbar layout,
 * video and non-video containers, progress bar and two web views for a subclass to supply.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jalbenia.hindinews.util.VideoEnabledWebView;

public abstract class WebDetailBinding
        extends ViewDataBinding
{

  public final AppBarLayout appbar;
  public final RelativeLayout homeToolbarLayout;
  public final RelativeLayout nonVideoLayout;
  public final ProgressBar progressBar;
  public final Toolbar toolbar;
  public final RelativeLayout videoLayout;
  public final VideoEnabledWebView videoWebView;
  /**
   * A plain WebView, separate from videoWebView.
   */
  public final WebView webView;

  /**
   * Positional: layoutDetailToolbar precedes layoutHomeToolbar, and homeToolbarLayout takes the
   * second of the two.
   */
  public WebDetailBinding(Object component, View view, int index, AppBarLayout appbar,  RelativeLayout layoutDetailToolbar, RelativeLayout layoutHomeToolbar, RelativeLayout nonVideoLayout, ProgressBar progressBar, Toolbar toolbar, RelativeLayout videoLayout, VideoEnabledWebView videoWebView, WebView webView)
  {
    super(component, view, index);

    this.appbar = appbar;
    this.homeToolbarLayout = layoutHomeToolbar;
    this.nonVideoLayout = nonVideoLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.videoLayout = videoLayout;
    this.videoWebView = videoWebView;
    this.webView = webView;
  }
}
