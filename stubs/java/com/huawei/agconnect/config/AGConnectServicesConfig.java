// Stand-in for Huawei AppGallery Connect core (com.huawei.agconnect:agconnect-core), which no registry here serves:
// there is no agconnect-services.json, so every value is missing (null).
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
