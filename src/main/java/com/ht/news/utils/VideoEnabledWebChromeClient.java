/*
 * Implements the WebChromeClient fullscreen hooks for an activity laid out as a normal view plus a
 * video container. onShowCustomView moves the page's video view into the container and hides the
 * rest. onHideCustomView undoes this, tells the WebView through the saved callback and forgets the
 * view. mIsVideoFullscreen ties the two together and lets onBackPressed leave fullscreen instead
 * of the page. The toggle callback, when one is set, hears each switch.
 */
package com.ht.news.utils;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows a page's video fullscreen: the video view goes into the activity's video layout and the
 * rest of the screen is hidden until the video leaves fullscreen.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View mActivityNonVideoView;
    private final ViewGroup mActivityVideoView;
    /**
     * May be null; getVideoLoadingProgressView then falls back to the platform default.
     */
    private final View mLoadingView;
    private final VideoEnabledWebView mWebView;

    /**
     * True from onShowCustomView until onHideCustomView, so each show is undone only once.
     */
    private boolean mIsVideoFullscreen;
    private View mVideoView;
    private CustomViewCallback mVideoViewCallback;
    private ToggledFullscreenCallback mToggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView,
                                       VideoEnabledWebView webView) {
        mActivityNonVideoView = activityNonVideoView;
        mActivityVideoView = activityVideoView;
        mLoadingView = loadingView;
        mWebView = webView;
    }

    public boolean isVideoFullscreen() {
        return mIsVideoFullscreen;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        mToggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        mIsVideoFullscreen = true;
        mVideoView = view;
        mVideoViewCallback = callback;
        // INVISIBLE rather than GONE keeps the page's layout, so it reappears unchanged when the
        // video closes.
        mActivityNonVideoView.setVisibility(View.INVISIBLE);
        mActivityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mActivityVideoView.setVisibility(View.VISIBLE);
        if (mToggledFullscreenCallback != null) {
            mToggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // Both the WebView and onBackPressed can ask to hide; the flag turns a second call into a
        // no-op.
        if (!mIsVideoFullscreen) {
            return;
        }
        mIsVideoFullscreen = false;
        mActivityVideoView.setVisibility(View.INVISIBLE);
        mActivityVideoView.removeView(mVideoView);
        mActivityNonVideoView.setVisibility(View.VISIBLE);
        // This is the callback handed over in onShowCustomView; calling it tells the WebView that
        // its fullscreen view has gone.
        if (mVideoViewCallback != null) {
            mVideoViewCallback.onCustomViewHidden();
        }
        // Cleared so the next show starts without a stale view or callback.
        mVideoView = null;
        mVideoViewCallback = null;
        if (mToggledFullscreenCallback != null) {
            mToggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (mLoadingView != null) {
            // Made visible before it is handed to the WebView as its loading view.
            mLoadingView.setVisibility(View.VISIBLE);
            return mLoadingView;
        }
        return super.getVideoLoadingProgressView();
    }

    /**
     * Leaves fullscreen; true when a video was fullscreen.
     */
    public boolean onBackPressed() {
        // Meant to be called from the activity's back handling; true means back was used up by
        // leaving fullscreen.
        if (mIsVideoFullscreen) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}
