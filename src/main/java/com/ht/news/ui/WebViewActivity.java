/*
 * Base activity for single-page web screens. onCreate loads whatever getPageUrl returns, and
 * subclasses override getPageUrl. Back steps through the WebView's history before it leaves the
 * activity.
 */
package com.ht.news.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.ht.news.R;

/**
 * Shows the page of the "web_url" extra; links open in the same view.
 */
public class WebViewActivity extends AppCompatActivity {

    protected WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_layout);
        mWebView = (WebView) findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // getPageUrl runs after mWebView exists; a null result loads nothing.
        String url = getPageUrl();
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * The page to show.
     */
    protected String getPageUrl() {
        return getIntent().getStringExtra("web_url");
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited in the view; only at the first page does it close
        // the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
