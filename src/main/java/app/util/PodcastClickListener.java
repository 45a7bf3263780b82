/*
 * Click handler for a podcast row. It packs the podcast's URL and the page type into a Bundle and
 * hands the Bundle to CommonMethods.openUrl with the stored context.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jalbenia.hindinews.pojo.home.PodcastPojo;

/**
 * Opens a podcast's page in the app's web view (page type 4, a plain web page).
 */
public class PodcastClickListener implements View.OnClickListener {

    public final PodcastPojo podcast;
    public final Context context;

    public PodcastClickListener(PodcastPojo podcast, Context context) {
        this.podcast = podcast;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // A null or empty URL makes the click do nothing, so no page opens.
        if (TextUtils.isEmpty(podcast.getUrl())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", podcast.getUrl());
        bundle.putInt("TYPE", 4);
        CommonMethods.openUrl(context, bundle);
    }
}
