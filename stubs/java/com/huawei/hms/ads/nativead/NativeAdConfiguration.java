// Stand-in for Huawei HMS Ads Kit (com.huawei.hms:ads-lite), which no registry here serves: native ad options, unused.
package com.huawei.hms.ads.nativead;

public class NativeAdConfiguration {

    public static class Builder {

        public Builder setChoicesPosition(int choicesPosition) {
            return this;
        }

        public NativeAdConfiguration build() {
            return new NativeAdConfiguration();
        }
    }
}
