/*
 * Plain in-memory holder that pairs a Huawei HMS NativeAd with a long timestamp. It has no Gson
 * keys and no Parcelable support.
 */
package com.jalbenia.hindinews.pojo;

import com.huawei.hms.ads.nativead.NativeAd;

public class NativeAdsPojo  {
    private long timeStamp;
    private NativeAd unifiedNativeAd;

    public long getTimeStamp() {
        return timeStamp;
    }

    public NativeAd getUnifiedNativeAd() {
        return unifiedNativeAd;
    }


    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUnifiedNativeAd(NativeAd unifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd;
    }
}
