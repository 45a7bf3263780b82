/*
 * Sizes and places banner ads. The adaptive size comes from the screen width in dp. loadAd puts a
 * banner view into a container before CommonUtils.setupBannerAd sets it up.
 */
package utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import app.util.CommonUtils;

import com.google.android.gms.ads.AdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.jalbenia.hindinews.pojo.SectionSubSectionDetailPojo;

/**
 * Banner ads of the newer screens: the adaptive size for the screen width, and a banner loaded
 * into a container as the present screens load theirs.
 */
public class AdSizeUtils {

    /**
     * The anchored adaptive banner size for the full width of the screen.
     */
    public static AdSize getAdaptiveBannerSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Converts pixels to dp, as the adaptive API expects: 1080 px at density 2.625 gives 411
        // dp, the cast dropping the fraction.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        // The height follows from the width and the current orientation, so it differs after a
        // rotation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
    }

    public static AdSize getBannerAdSize(Activity activity) {
        // Returns the same size as getAdaptiveBannerSize.
        return getAdaptiveBannerSize(activity);
    }

    /**
     * Puts the banner (a new one when null) in the container and requests its ad. The section
     * names the page the banner is on.
     */
    public static void loadAd(ViewGroup container, BannerView bannerView, Activity activity, SectionSubSectionDetailPojo section) {
        BannerView banner = bannerView != null ? bannerView : new BannerView(activity);
        // A banner already attached somewhere stays where it is, and the container is left
        // unchanged.
        if (banner.getParent() == null) {
            // Clears the container so an earlier banner does not remain beside this one.
            container.removeAllViews();
            container.addView(banner);
        }
        // Runs in both cases, so a banner that was already in place is set up again.
        CommonUtils.setupBannerAd(banner, true);
    }
}
