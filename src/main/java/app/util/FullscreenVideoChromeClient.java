/*
 * Moves a web page's fullscreen video into a separate container and back again. onShowCustomView
 * stores the page's view and callback in the shared fields, hides the normal layout and adds the
 * video view. onHideCustomView undoes those steps and clears the fields, so each show must be
 * paired with one hide before another show is accepted. The two layout views are used without null
 * checks, so both must be supplied.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.jalbenia.hindinews.util.VideoEnabledWebView;

/**
 * Plays a web page's video full screen: the page's fullscreen view replaces the normal layout
 * inside the video container, and back (onHideCustomView) restores it.
 */
public class FullscreenVideoChromeClient extends WebChromeClient {
    public final View activityNonVideoView;
    public final ViewGroup activityVideoView;
    public final View loadingView;
    public final VideoEnabledWebView webView;
    public boolean customViewShowing;
    public View customView;
    public CustomViewCallback customViewCallback;

    public FullscreenVideoChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView,
                                       VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second request while a video is already full screen is refused at once: its own
        // callback is told the view is hidden, and the current video stays in place.
        if (customViewShowing) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        customViewShowing = true;
        // INVISIBLE keeps the normal layout's size and position, so it comes back unchanged on
        // hide.
        activityNonVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideCustomView() {
        // A hide with nothing showing leaves both layouts untouched.
        if (!customViewShowing) {
            return;
        }
        activityVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.removeView(customView);
        activityNonVideoView.setVisibility(View.VISIBLE);
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        // The flag is cleared last, so a later show is accepted and the old view and callback are
        // released.
        customViewShowing = false;
        customView = null;
        customViewCallback = null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The loading view is made visible here and is never hidden again by this class. Without a
        // loading view, the platform default is returned.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }
}
