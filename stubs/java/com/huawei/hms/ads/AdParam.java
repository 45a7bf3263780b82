// Stand-in for Huawei HMS Ads Kit (com.huawei.hms:ads-lite), which no registry here serves: an empty ad request.
package com.huawei.hms.ads;

public class AdParam {

    public static class Builder {

        public AdParam build() {
            return new AdParam();
        }
    }
}
