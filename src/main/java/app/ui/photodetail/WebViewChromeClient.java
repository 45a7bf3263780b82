/*
 * Chrome client for the web view screen that passes the normal and fullscreen video views to
 * FullscreenVideoChromeClient. The activity argument is not kept.
 */
package app.ui.photodetail;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.util.FullscreenVideoChromeClient;

import com.jalbenia.hindinews.ui.storydetail.WebViewActivity;
import com.jalbenia.hindinews.util.VideoEnabledWebView;

public class WebViewChromeClient extends FullscreenVideoChromeClient {

    public WebViewChromeClient(final WebViewActivity activity, final View activityNonVideoView,
                               final ViewGroup activityVideoView, final View loadingView,
                               final VideoEnabledWebView videoWebView) {
        super(activityNonVideoView, activityVideoView, loadingView, videoWebView);
    }

    @Override
    public void onProgressChanged(final WebView view, final int progress) {
        Log.d("log", progress +" ");
    }
}
