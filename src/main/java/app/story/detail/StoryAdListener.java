/*
 * Listener for the detail activity's interstitial ad. It requests a fresh ad with default
 * parameters each time the shown one is closed, and ignores every other callback.
 */
package app.story.detail;

import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

import java.util.Objects;

public class StoryAdListener extends AdListener {
    public final StoryDetailActivity activity;

    public StoryAdListener(StoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        StoryDetailActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The activity's interstitialAd field must already be set by the time an ad closes, since
        // the reload goes through it.
        AdParam adParam = new AdParam.Builder().build();
        activity.interstitialAd.loadAd(adParam);
    }

    @Override
    public void onAdFailed(int errorCode) {
        // Do nothing
    }

    @Override
    public void onAdImpression() {
        // Do nothing
    }

    @Override
    public void onAdOpened() {
        // Do nothing
    }

    @Override
    public void onAdLoaded() {
        // Do nothing
    }

    @Override
    public void onAdLeave() {
        // Do nothing
    }

    @Override
    public void onAdClicked() {
        // Do nothing
    }
}
