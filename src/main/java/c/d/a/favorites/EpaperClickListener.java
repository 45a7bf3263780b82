/*
 * Opens the configured e-paper URL when a view is clicked, logging an analytics event first. The
 * URL is read from the activity's config at click time, so a config change made after construction
 * is picked up.
 */
package c.d.a.favorites;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util.AnalyticsLogger;
import app.util.CommonMethods;

import com.jalbenia.hindinews.ui.favorite.FavouriteActivity;

public class EpaperClickListener implements View.OnClickListener {
    public final FavouriteActivity activity;
    public EpaperClickListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty or null URL makes the click do nothing: no event is logged and nothing opens.
        if (!TextUtils.isEmpty(activity.config.getEpaper_url())) {
            AnalyticsLogger.logItemEvent(activity, "Epaper-Home", "Epaper-Home", "Epaper-Home");
            Bundle args = new Bundle();
            // TYPE 4 is the same value FavoriteItemClickListener passes with a website URL to
            // CommonMethods.openUrl.
            args.putInt("TYPE", 4);
            args.putString("url", activity.config.getEpaper_url());
            CommonMethods.openUrl(activity, args);
        }
    }
}
