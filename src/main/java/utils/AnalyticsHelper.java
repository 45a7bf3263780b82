/*
 * Forwards the profile screen's events and page views to Analytics2 and AnalyticsLogger without
 * changing their values.
 */
package utils;

import android.app.Activity;

import app.util.AnalyticsLogger;

/**
 * The profile screen's analytics calls, sent as {@link Analytics2} sends them.
 */
public class AnalyticsHelper {

    public static void logEvent(String category, String action, String label) {
        Analytics2.trackEvent(category, action, label);
    }

    public static void logPageView(String path, String page) {
        // The title is passed as "", which putIfNotEmpty drops, so these page views carry only
        // name and url.
        Analytics2.trackPageView(path, page, "");
    }

    public static void logPath(Activity activity, String path) {
        AnalyticsLogger.logPageView(activity, path);
    }
}
