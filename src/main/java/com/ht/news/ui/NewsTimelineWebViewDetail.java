/*
 * Points WebViewActivity at the "URL" extra instead of "web_url"; a missing extra loads nothing.
 */
package com.ht.news.ui;

/**
 * Shows the web page of a news-timeline entry, given as the "URL" extra.
 */
public class NewsTimelineWebViewDetail extends WebViewActivity {

    @Override
    protected String getPageUrl() {
        return getIntent().getStringExtra("URL");
    }
}
