/*
 * Stand-in for comScore's older analytics SDK (the static comScore class the older screens call):
 * the registry serves only the newer SDK, which has no such class. It records nothing.
 */
package com.comscore.analytics;

public final class comScore {

    private comScore() {
    }

    public static void onEnterForeground() {
    }

    public static void onExitForeground() {
    }
}
