/*
 * Shows web content in one of two WebViews, chosen by the integer TYPE in the launching intent's
 * "bundle" extra. Type 5 builds an HTML embed snippet and loads it into the video WebView with a
 * fullscreen-capable chrome client. Types 2 and 4 load a URL into the plain WebView with a
 * progress bar. Type 2 first fills the comments URL template from the cached config, then falls
 * through into the type 4 loading path. pageType is set once in onCreate and afterwards decides
 * which WebView back navigation and resetWebView act on.
 */
package com.jalbenia.hindinews.ui.storydetail;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import app.databinding.WebDetailBinding;
import app.ui.photodetail.WebViewChromeClient;
import app.ui.photodetail.WebViewTouchListener;
import app.util.CommonMethods;
import app.util.FullscreenVideoChromeClient;
import app.util.PrefsHelper;

import com.comscore.Analytics;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewActivity extends AppCompatActivity {

    public WebDetailBinding binding;

    public Bundle extras;

    /**
     * Holds what the WebView is given: for type 5 the embed snippet after placeholder
     * substitution, for type 2 the filled comments URL, for type 4 the intent's "url".
     */
    public String pageUrl;
    public int pageType;
    public String newsItemId;
    public String webUrl;
    public String imageUrl;
    /**
     * Created only by loadHtml, so it stays null unless the page is type 5; onBackPressed checks
     * it before use.
     */
    public FullscreenVideoChromeClient customChromeClient;

    @Override
    public void onBackPressed() {
        // For video, back is handled in stages: a fullscreen custom view is closed first, then the
        // video WebView's own history is walked, and only when neither applies does the activity
        // close.
        boolean retValue = false;
        // type 5: embedded video
        if ((pageType == 5) && customChromeClient != null && binding.videoWebView != null) {
            if (customChromeClient.customViewShowing) {
                retValue = true;
                customChromeClient.onHideCustomView();
            }
            if (retValue)
                return;

            // Nothing is left in history, so finish through the superclass, close any custom view
            // still showing and blank the page so the embedded player is unloaded.
            if (!binding.videoWebView.canGoBack()) {
                super.onBackPressed();
                if (customChromeClient.customViewShowing) {
                    customChromeClient.onHideCustomView();
                }
                resetWebView();
                return;
            }
            binding.videoWebView.goBack();
        } else {
            // Other types step back through the plain WebView's page history before leaving the
            // screen.
            if (binding.webView != null && binding.webView.canGoBack()) {
                binding.webView.goBack();
                return;
            }

            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (WebDetailBinding) DataBindingUtil.setContentView(this,
                R.layout.web_layout);
        setSupportActionBar(binding.toolbar);

        binding.toolbar.setNavigationIcon(getDrawable(R.drawable.ic_arrow_back));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // All inputs come from a nested Bundle stored under "bundle", not from top-level intent
        // extras; without it nothing is loaded and both WebViews stay empty.
        extras = getIntent().getBundleExtra("bundle");


        if (extras != null) {
            pageType = extras.getInt("TYPE");

            switch (pageType) {

                // embedded video
                case 5:


                    // Video mode hides the app bar, the plain WebView and the progress bar, and
                    // shows the video WebView on a black background.
                    binding.appbar.setVisibility(View.GONE);
                    binding.webView.setVisibility(View.GONE);
                    binding.videoWebView.setVisibility(View.VISIBLE);


                    binding.getRoot().setBackgroundColor(Color.parseColor("#000000"));
                    binding.videoWebView.setBackgroundColor(Color.parseColor("#000000"));

                    binding.progressBar.setVisibility(View.GONE);
                    String setHyperlinkResult = extras.getString("url");
                    String videoId = "";
                    if (setHyperlinkResult != null) {
                        if (CommonMethods.isNotBlank(setHyperlinkResult)) {
                            // The first single-quoted src attribute value becomes the base URL for
                            // loadDataWithBaseURL; for example src='abc' gives "abc". With no
                            // match, or with blank input, it stays empty.
                            Pattern iframePattern = Pattern.compile("src='([^']+)'");
                            try {
                                Matcher matcher = iframePattern.matcher(setHyperlinkResult);
                                if (matcher.find()) {
                                    videoId = matcher.group(1);
                                }
                            } catch (Exception e) {

                                videoId = "";
                            }
                        } else
                            videoId = "";


                        // The px placeholders must be replaced before the shorter @setwidth and
                        // @setheight ones, which are their prefixes; in reverse order
                        // "@setwidthpx" would become a number followed by "px". The bare
                        // placeholders get the screen size in dp, so 1080 pixels at density 3.0
                        // gives "360.0".
                        setHyperlinkResult = setHyperlinkResult.replace("@setwidthpx", "100%");
                        setHyperlinkResult = setHyperlinkResult.replace("@setheightpx", "100%");
                        DisplayMetrics metrics = getResources().getDisplayMetrics();
                        setHyperlinkResult = setHyperlinkResult.replace("@setwidth", String.valueOf((metrics.widthPixels / metrics.density)));
                        metrics = getResources().getDisplayMetrics();
                        setHyperlinkResult = setHyperlinkResult.replace("@setheight", String.valueOf((metrics.heightPixels / metrics.density)));

                        pageUrl = setHyperlinkResult;

                        loadHtml(setHyperlinkResult, videoId);
                    }


                    break;
                // comments page built from the configured comments URL
                case 2:
                    newsItemId = extras.getString("newsItemId");

                    if (extras.get("imageUrl") != null)
                        imageUrl = extras.getString("imageUrl");

                    if (extras.get("web_url") != null)
                        webUrl = extras.getString("web_url");

                    // The comments URL template comes from the cached config JSON. newsItemId
                    // must be non-null here, because String.replace throws on a null replacement.
                    // A missing webUrl or imageUrl is filled in as an empty string.
                    String json = PrefsHelper.getValue(WebViewActivity.this, "config");
                    Config config = new Gson().fromJson(json, Config.class);
                    setHyperlinkResult = config.getCommentsUrl();
                    // Example: template "c?u=@webURL&id=@articleID" with a null webUrl and
                    // newsItemId "42" becomes "c?u=&id=42".
                    setHyperlinkResult = setHyperlinkResult.replace("@webURL", webUrl != null ? webUrl : "");
                    setHyperlinkResult = setHyperlinkResult.replace("@articleID", newsItemId);
                    setHyperlinkResult = setHyperlinkResult.replace("@imageURL", imageUrl != null ? imageUrl : "");
                    pageUrl = setHyperlinkResult;
                // plain web page
                case 4:
                    // Reached directly for type 4 and by fall-through from type 2; the intent's
                    // "url" is used only when pageUrl has not already been built.
                    if (pageUrl == null) {
                        pageUrl = extras.getString("url");
                    }

                    loadUrl(pageUrl, pageType);
                    break;

            }
        }
    }


    /**
     * Stops and blanks whichever WebView matches pageType and drops its cache. It is called when
     * back leaves the video page and from onDestroy, and returns quietly if the binding lacks that
     * view.
     */
    public final void resetWebView() {

        if (pageType == 5) {
            if (binding.videoWebView == null)
                return;
            binding.videoWebView.stopLoading();
            binding.videoWebView.loadUrl("about:blank");
            binding.videoWebView.reload();
            binding.videoWebView.clearCache(true);
        } else {
            if (binding.webView == null)
                return;

            binding.webView.stopLoading();
            binding.webView.loadUrl("about:blank");
            binding.webView.reload();
            binding.webView.clearCache(true);
        }
    }

    // for video
    public final void loadHtml(final String url, final String videoID) {

        // The first argument is the HTML markup itself, and videoID is the base URL it resolves
        // against.
        binding.videoWebView.getSettings().setJavaScriptEnabled(true);
        binding.videoWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);


        View loadingView = getLayoutInflater().inflate(
                R.layout.view_loading_video, null);


        // Lets the embed start media without a tap, and makes the surrounding layouts visible
        // before the chrome client takes them over.
        binding.videoWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        binding.homeToolbarLayout.setVisibility(View.VISIBLE);
        binding.nonVideoLayout.setVisibility(View.VISIBLE);

        // The chrome client receives the toolbar and non-video layouts, the loading view and the
        // WebView; onBackPressed later reads its customViewShowing flag and calls its
        // onHideCustomView.
        customChromeClient = new WebViewChromeClient(this,
                binding.homeToolbarLayout, binding.nonVideoLayout,
                loadingView, binding.videoWebView);

        binding.videoWebView.setOnTouchListener(new WebViewTouchListener(this));
        binding.videoWebView.setWebChromeClient(customChromeClient);
        // The cache is cleared right before loading, so the new snippet is not served resources
        // cached by an earlier load.
        binding.videoWebView.clearCache(true);
        binding.videoWebView.loadDataWithBaseURL(videoID, url, "text/html", "UTF-8", "");


    }

    /**
     * Loads the page for types 2 and 4 with JavaScript and DOM storage on and the HTTP cache
     * bypassed through LOAD_NO_CACHE; ProgressWebViewClient shows progress while it loads.
     */
    public final void loadUrl(String pageUrl, int pageType) {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(false);
        binding.webView.setWebViewClient(new ProgressWebViewClient(binding.progressBar, pageType));
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.loadUrl(pageUrl);
        binding.webView.setLongClickable(true);
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        binding.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Blanks the active WebView before teardown and requests portrait orientation on the way
        // out.
        resetWebView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Foreground and background transitions are reported to comScore analytics from pause and
        // resume.
        Analytics.notifyExitForeground();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.notifyEnterForeground();
    }

    /**
     * Keeps progressBar in step with loading: it is shown on construction and on each page start,
     * and hidden on each finish. Each page start also requests landscape when pageType is 5 and
     * portrait otherwise.
     */
    public class ProgressWebViewClient extends WebViewClient {

        public ProgressBar progressBar;
        public int pageType;

        public ProgressWebViewClient(final ProgressBar progressBar, final int pageType) {
            this.progressBar = progressBar;
            this.pageType = pageType;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(final WebView webView, final String url, final Bitmap facIcon) {
            if (pageType == 5)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            else
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onPageStarted(webView, url, facIcon);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
