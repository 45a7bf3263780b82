/*
 * Holds one row's native ad layout and status, and keeps the most recent ad in static fields
 * shared by all holders. The listeners report into setStatus and call showAd. showAd inflates
 * layoutId as a NativeView, attaches the ad and swaps the view into the container.
 */
package app.util;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;

/**
 * Shows a native ad in a container of a list row. The last loaded ad and the time it was loaded
 * are shared by every holder, so rows can reuse a recent ad instead of requesting one each.
 */
public class NativeAdHolder {

    /**
     * Written only by showAd with isNew true. It is null until the first ad loads.
     */
    public static NativeAd cachedAd;

    /**
     * System.currentTimeMillis() of the last loaded ad; 0 before any ad loaded.
     */
    public static long lastLoadTime;

    /**
     * The layout the ad is inflated into; its root must be a NativeView.
     */
    public int layoutId;

    public String status;

    public void setStatus(String status) {
        this.status = status;
        if (status != null) {
            // A null status is stored but not logged.
            Log.d("NativeAds", status);
        }
    }

    /**
     * Replaces the container's content with the ad. A freshly loaded ad (isNew) becomes the
     * cached one and restarts its age; showing the cached ad again leaves both as they are.
     */
    public void showAd(NativeAd nativeAd, Activity activity, ViewGroup container, boolean isNew) {
        // Returning before the cache update means a null ad never replaces the cached one.
        if (nativeAd == null || activity == null || container == null) {
            return;
        }
        if (isNew) {
            cachedAd = nativeAd;
            lastLoadTime = System.currentTimeMillis();
        }
        // layoutId must be set before this call. The view is inflated without attaching and added
        // only after removeAllViews, so the container holds just this ad view.
        NativeView nativeView = (NativeView) activity.getLayoutInflater().inflate(layoutId, container, false);
        nativeView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(nativeView);
    }
}
