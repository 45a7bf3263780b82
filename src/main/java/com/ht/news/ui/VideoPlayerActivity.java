/*
 * Plays an embedded video from an HTML snippet passed in the "feedUrl" extra. Size placeholders in
 * the snippet are replaced, and the result is loaded as inline HTML into a VideoEnabledWebView,
 * whose VideoEnabledWebChromeClient switches between the normal layout and the video layout.
 * Landscape orientation, or the client reporting fullscreen, hides the system UI and keeps the
 * screen on; leaving fullscreen restores both. Back presses go first to the chrome client, then to
 * web history, and finally close the screen and blank the web view. Screen start and stop are
 * reported to RocqAnalytics.
 */
package com.ht.news.ui;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.dq.rocq.RocqAnalytics;
import com.ht.news.R;
import com.ht.news.customViews.VideoEnabledWebChromeClient;
import com.ht.news.customViews.VideoEnabledWebView;
import com.ht.news.utils.Utils;

public class VideoPlayerActivity extends FragmentActivity {
    /**
     * HTML after placeholder substitution; this is the string that is loaded.
     */
    private String mData = null;
    /**
     * Raw HTML snippet from the intent, before substitution.
     */
    private String mIFramedata = null;
    private VideoEnabledWebView mWebView;
    private VideoEnabledWebChromeClient mWebChromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.video_activity_layout);
        if (getIntent() != null) {

            mIFramedata = getIntent().getStringExtra("feedUrl");

            // Order matters: "@setwidthpx" and "@setheightpx" must be replaced before "@setwidth"
            // and "@setheight", because the shorter tokens are prefixes of the longer ones.
            // Replacing "@setwidth" first would turn "@setwidthpx" into something like "1080px"
            // instead of "100%".
            mData = mIFramedata.replace("@setwidthpx", "100%").replace("@setheightpx", "98%").replace("@setwidth", String.valueOf(Utils.getDeviceWidth(this))).replace("@setheight", String.valueOf(Utils.getDeviceHeight(this)));

            Utils.Log("data is",mData);

        }
        // initWebView creates mWebChromeClient, so it must run before showOrHideActionBar and
        // setWebChromeClient use that client.
        initWebView();
        showOrHideActionBar();

        mWebView.setWebChromeClient(mWebChromeClient);
        //this will dissolve white screen between transistion of landing page and video screen.
        mWebView.setBackgroundColor(Color.parseColor("#000000"));
        mWebView.clearCache(true);


        mWebView.loadData(mData, "text/html", "UTF-8");
        // Applies the starting orientation here, because onConfigurationChanged only reports later
        // changes.
        handleOrientationInPhone(getResources().getConfiguration());


    }

    private void initWebView() {


        mWebView = (VideoEnabledWebView) findViewById(R.id.webView);
        View nonVideoLayout = this.findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = (ViewGroup) this.findViewById(R.id.videoLayout);
        // Inflated without a parent and handed to the chrome client to show while the video loads.
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Allows playback to start without a tap. This setting exists only from API 17, hence
            // the version check.
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // onProgressChanged is overridden with an empty body, so progress reports do nothing in
        // this activity.
        mWebChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, mWebView)
        {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }

        };

        // Swallow move gestures so the embedded player can't be scrolled
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_MOVE stops the drag from reaching the web view, while down, up
                // and tap events return false and still reach the player.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });

    }

    private void showOrHideActionBar() {

        // Fullscreen true hides the system UI and false restores it; both branches change the same
        // window flags.
        mWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                if (fullscreen) {
                    hideActionBar();
                } else {
                    showActionBar();
                }

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handleOrientationInPhone(newConfig);
    }

    private void handleOrientationInPhone(Configuration newConfig) {
        // Portrait does not restore the window directly. It registers the fullscreen callback
        // again, so the system UI is shown only when the chrome client reports leaving fullscreen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideActionBar();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showOrHideActionBar();
        }
    }

    @Override
    public void onBackPressed() {
        // Notify the VideoEnabledWebChromeClient, and handle it ourselves if it doesn't handle it
        if (mWebChromeClient == null || mWebView == null) return;
        // A false result means the chrome client did not consume the press, for example when no
        // video is in fullscreen.
        if (!mWebChromeClient.onBackPressed()) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                // Standard back button implementation (for example this could close the app)

                super.onBackPressed();
                mWebChromeClient.onBackPressed();
                clearWebView();

            }
        }
    }

    private void clearWebView() {
        if (mWebView != null) {
            mWebView.stopLoading();
            // Replacing the page with about:blank drops the embedded player. Once mWebView is set
            // to null, a later back press returns early at the null check.
            mWebView.loadUrl("about:blank");
            mWebView.reload();
            mWebView.clearCache(true);

            mWebView = null;
        }
    }

    @SuppressLint("NewApi")
    private void hideActionBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Flags are ORed in here and cleared with AND-NOT in showActionBar, so other window flags
        // are left unchanged.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        getWindow().setAttributes(attrs);
        // Low-profile mode dims the navigation controls; this API needs level 14, hence the check.
        if (android.os.Build.VERSION.SDK_INT >= 14)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    @SuppressLint("NewApi")
    private void showActionBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        getWindow().setAttributes(attrs);
        if (android.os.Build.VERSION.SDK_INT >= 14)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with stopScreen in onStop, so each visible period is reported once.
        RocqAnalytics.startScreen(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        RocqAnalytics.stopScreen(this);
    }
}
