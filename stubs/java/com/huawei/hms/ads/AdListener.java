// Stand-in for Huawei HMS Ads Kit (com.huawei.hms:ads-lite), which no registry here serves: ad callbacks, never called
// because no ad ever loads.
package com.huawei.hms.ads;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdLeave() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
