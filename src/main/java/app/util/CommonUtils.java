/*
 * Maps HTTP codes to user-facing messages, passes published dates through unchanged, and shows or
 * hides banner ads and plain views. All methods are static. The view methods do nothing when given
 * a null view, so callers need no checks of their own.
 */
package app.util;

import android.view.View;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.banner.BannerView;

/**
 * Small helpers shared by the API callbacks and the feed adapters: error text for HTTP codes,
 * published dates, banner ads and view visibility.
 */
public class CommonUtils {

    /**
     * The message stored with a failed response. 504 is also what the callbacks report when the
     * request failed without any response.
     */
    public static String getErrorMessage(int httpCode) {
        // 504 is tested before the 5xx range, so a timeout or a failure with no response reads as
        // a connection problem. 503 falls to the default branch and gets the server message, and
        // 418 gives "Something went wrong (418). Please try again."
        switch (httpCode) {
            case 504:
                return "Please check your internet connection and try again.";
            case 401:
            case 403:
                return "You are not allowed to see this content.";
            case 404:
                return "The content you asked for was not found.";
            default:
                if (httpCode >= 500) {
                    return "The server is not responding right now. Please try again later.";
                }
                return "Something went wrong (" + httpCode + "). Please try again.";
        }
    }

    /**
     * The Hindi feeds send the published date ready to show, so it is shown as it is; null gives
     * "".
     */
    public static String formatDate(String published) {
        return CommonMethods.emptyIfNull(published);
    }

    /**
     * With showAd false the banner is hidden and nothing is requested.
     */
    public static void loadBannerAd(BannerView bannerView, AdParam adParam, boolean showAd) {
        // A null banner, for a layout with no ad slot, makes the whole call do nothing.
        if (bannerView == null) {
            return;
        }
        if (showAd) {
            bannerView.setVisibility(View.VISIBLE);
            bannerView.loadAd(adParam);
        } else {
            // GONE rather than INVISIBLE, so the hidden banner takes no space in the layout.
            bannerView.setVisibility(View.GONE);
        }
    }

    public static void setupBannerAd(BannerView bannerView, boolean showAd) {
        // A default AdParam is built on every call, so each call with showAd true sends a new ad
        // request.
        loadBannerAd(bannerView, new AdParam.Builder().build(), showAd);
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setViewVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }
}
