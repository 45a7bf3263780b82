/*
 * Keeps one interstitial ad in the static interstitialAd, shared by all callers. preloadAd
 * replaces it with a new request, and showAd shows the held ad if it has loaded. showInterstitial
 * and loadInterstitial first check enabled and pass adsPerSession as the count: showInterstitial
 * requests an ad, and loadInterstitial shows the loaded one. A show before any request, or before
 * the ad loads, does nothing and is not retried.
 */
package utils;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.jalbenia.hindinews.R;

/**
 * Interstitial ads between swipes, as story detail loads them: one ad is requested ahead (a swipe
 * before its turn) and shown at its turn if it has loaded by then. The callers keep the count of
 * swipes and which ads were shown.
 */
public class AdHelper {

    /**
     * Null until the first request; each request drops the previous ad, whether or not it was
     * shown.
     */
    static InterstitialAd interstitialAd;

    /**
     * Requests the next ad, under the given ad unit or the app's own. Nothing is requested when no
     * ad is to be shown.
     */
    public static void preloadAd(Context context, String section, String subSection, int adCount, String adUnit) {
        // A count of 0 or less means no ad is due, so nothing is requested and any earlier ad
        // stays.
        if (context != null && adCount > 0) {
            interstitialAd = new InterstitialAd(context);
            // A null or empty adUnit falls back to the app's interstitial_id resource.
            interstitialAd.setAdId(StringUtils.isNotEmpty(adUnit) ? adUnit : context.getString(R.string.interstitial_id));
            interstitialAd.loadAd(new AdParam.Builder().build());
        }
    }

    /**
     * Shows the requested ad if it has loaded and this turn's ad has not been shown yet.
     */
    public static void showAd(Activity activity, String section, String subSection, int adCount, String adUnit, boolean alreadyShown) {
        // All four conditions must hold: with adCount 2 and a turn not yet shown, an ad that is
        // still loading shows nothing.
        if (!alreadyShown && adCount > 0 && interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public static void loadInterstitial(Activity activity, String section, String subSection, int adsPerSession, boolean enabled, boolean alreadyShown) {
        if (enabled) {
            // adsPerSession acts as the count, so 0 shows nothing.
            showAd(activity, section, subSection, adsPerSession, null, alreadyShown);
        }
    }

    public static void showInterstitial(Context context, String section, String subSection, int adsPerSession, boolean enabled) {
        if (enabled) {
            // A null ad unit makes preloadAd use the app's own interstitial id.
            preloadAd(context, section, subSection, adsPerSession, null);
        }
    }
}
