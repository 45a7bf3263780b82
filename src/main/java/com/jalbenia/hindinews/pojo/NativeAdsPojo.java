package com.jalbenia.hindinews.pojo;

import ads.LoadedNativeAd;

/**
 * Not Parcelable: the loaded ad and its timestamp exist only in memory and cannot be put in a
 * Bundle or Intent.
 */
public class NativeAdsPojo  {
    private long timeStamp;
    private LoadedNativeAd unifiedNativeAd;

    public long getTimeStamp() {
        return timeStamp;
    }

    public LoadedNativeAd getUnifiedNativeAd() {
        return unifiedNativeAd;
    }


    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUnifiedNativeAd(LoadedNativeAd unifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd;
    }
}
