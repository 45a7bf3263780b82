// Stand-in for Huawei HMS Analytics Kit (com.huawei.hms:hianalytics), which no registry here serves: events are
// dropped.
package com.huawei.hms.analytics;

import android.os.Bundle;

public class HiAnalyticsInstance {

    public void onEvent(String eventId, Bundle params) {
    }

    public void setUserProfile(String name, String value) {
    }
}
