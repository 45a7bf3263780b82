/*
 * Receives a loaded native ad and records a status first. It then displays the ad through
 * NativeAdHolder.showAd, in the container given at construction.
 */
package app.util;

import android.app.Activity;
import android.view.ViewGroup;

import com.huawei.hms.ads.nativead.NativeAd;
import com.jalbenia.hindinews.R;

/**
 * Shows a newly loaded native ad in the row's container and keeps it as the cached ad.
 */
public class NativeAdLoadedListener implements NativeAd.NativeAdLoadedListener {

    public final NativeAdHolder holder;
    public final Activity activity;
    public final ViewGroup container;

    public NativeAdLoadedListener(NativeAdHolder holder, Activity activity, ViewGroup container) {
        this.holder = holder;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        holder.setStatus(activity.getString(R.string.bind_native_ad_loaded));
        // isNew is true, so this ad replaces the shared cached ad and restarts lastLoadTime.
        holder.showAd(nativeAd, activity, container, true);
    }
}
