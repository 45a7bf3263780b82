/*
 * WebView that remembers its chrome client when that client is a VideoEnabledWebChromeClient, so
 * it can answer whether a video is fullscreen.
 */
package com.ht.news.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebView whose embedded videos can go fullscreen through a VideoEnabledWebChromeClient.
 */
public class VideoEnabledWebView extends WebView {

    private VideoEnabledWebChromeClient mVideoEnabledWebChromeClient;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * True while a video of the page is fullscreen.
     */
    public boolean isVideoFullscreen() {
        // False whenever no such client has been set.
        return mVideoEnabledWebChromeClient != null && mVideoEnabledWebChromeClient.isVideoFullscreen();
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // If a different kind of client is set later, the earlier VideoEnabledWebChromeClient
        // stays remembered while the WebView uses the new one.
        if (client instanceof VideoEnabledWebChromeClient) {
            mVideoEnabledWebChromeClient = (VideoEnabledWebChromeClient) client;
        }
        // Always passed on, so any client type still works as usual.
        super.setWebChromeClient(client);
    }
}
