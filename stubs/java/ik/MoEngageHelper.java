// Stand-in for part of the MoEngage push SDK (com.moengage:moe-android-sdk), which no registry here serves. The class
// and member names are the ones DeepLinkActivity calls (its real names are not known with confidence); there is no
// MoEngage SDK instance here, so no bundle is taken for a MoEngage message.
package ik;

import android.os.Bundle;

import bj.MoEngageMessage;

public class MoEngageHelper {

    public static final Companion Companion = new Companion();

    public static MoEngageMessage fromBundle(Bundle bundle) {
        return null;
    }

    public static final class Companion {
        private static final MoEngageHelper INSTANCE = new MoEngageHelper();

        public MoEngageHelper getInstance() {
            return INSTANCE;
        }
    }
}
