/*
 * Stand-in for the RocQ analytics SDK (a vendor jar no registry here serves), with the calls the older
 * screens make. It records nothing.
 */
package com.dq.rocq;

import android.app.Activity;

public final class RocqAnalytics {

    private RocqAnalytics() {
    }

    public static void startScreen(Activity activity) {
    }

    public static void stopScreen(Activity activity) {
    }
}
