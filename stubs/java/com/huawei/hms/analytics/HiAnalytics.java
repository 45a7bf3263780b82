// Stand-in for Huawei HMS Analytics Kit (com.huawei.hms:hianalytics), which no registry here serves: hands out an
// instance that records nothing.
package com.huawei.hms.analytics;

import android.content.Context;

public class HiAnalytics {

    public static HiAnalyticsInstance getInstance(Context context) {
        return new HiAnalyticsInstance();
    }
}
