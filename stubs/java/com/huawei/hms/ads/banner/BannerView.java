// Stand-in for Huawei HMS Ads Kit (com.huawei.hms:ads-lite), which no registry here serves: an empty banner view that
// loads nothing and shows nothing.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

public class BannerView extends FrameLayout {

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadAd(AdParam adParam) {
    }
}
