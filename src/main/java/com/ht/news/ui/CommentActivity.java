/*
 * Builds the comments page address for WebViewActivity from the config's disqusJavascriptUrl,
 * adding the story id and story page as query parameters when the intent carries them.
 */
package com.ht.news.ui;

import android.net.Uri;

import com.ht.news.manager.ConfigManager;

/**
 * The comments of a story: the comments page of the config ("comments_url") for the story's id
 * ("newsItemId") and page ("web_url"). Without a config there is no page to show.
 */
public class CommentActivity extends WebViewActivity {

    @Override
    protected String getPageUrl() {
        // Any missing link in the config chain returns null, and WebViewActivity then loads
        // nothing, so the screen stays blank.
        if (ConfigManager.getInstance().mSectionCategoryList == null
                || ConfigManager.getInstance().mSectionCategoryList.config == null
                || ConfigManager.getInstance().mSectionCategoryList.config.disqusJavascriptUrl == null) {
            return null;
        }
        Uri.Builder builder = Uri.parse(ConfigManager.getInstance().mSectionCategoryList.config.disqusJavascriptUrl).buildUpon();
        if (getIntent().getStringExtra("newsItemId") != null) {
            // appendQueryParameter encodes the value, so a page address with its own ? and = stays
            // one parameter; for example a/b?x=1 becomes a%2Fb%3Fx%3D1.
            builder.appendQueryParameter("identifier", getIntent().getStringExtra("newsItemId"));
        }
        if (getIntent().getStringExtra("web_url") != null) {
            builder.appendQueryParameter("url", getIntent().getStringExtra("web_url"));
        }
        return builder.build().toString();
    }
}
