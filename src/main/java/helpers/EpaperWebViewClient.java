/*
 * Steers the e-paper WebView. Page start and finish toggle the activity's progress bar, and each
 * navigation is either left to the WebView or handed to the system as an ACTION_VIEW intent.
 */
package helpers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalbenia.hindinews.util.EpaperActivity;

/**
 * Keeps the e-paper's web pages in the screen's WebView with the progress bar shown while a page
 * loads; a link of another scheme (mail, phone, an app) goes to the app that handles it.
 */
public class EpaperWebViewClient extends WebViewClient {
    public final EpaperActivity activity;

    public EpaperWebViewClient(EpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        // The scheme match ignores case, so "HTTPS" links stay in the WebView; returning false
        // lets the WebView load them itself.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        // A URL with no scheme fails both comparisons and also ends up here.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
            // Nothing on the device handles the link: the page stays as it is.
        }
        // Returning true stops the WebView from loading the URL, whether or not an app took it.
        return true;
    }
}
