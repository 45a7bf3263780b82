/*
 * Stand-in for comScore's analytics SDK: the version the app calls (publisher secret, usage-properties
 * mode on the publisher builder) is not the one the registry serves. It keeps the configuration and
 * records nothing.
 */
package com.comscore;

import android.content.Context;

public final class Analytics {
    private static final Configuration CONFIGURATION = new Configuration();

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    public static void start(Context context) {
    }

    public static void notifyEnterForeground() {
    }

    public static void notifyExitForeground() {
    }
}
