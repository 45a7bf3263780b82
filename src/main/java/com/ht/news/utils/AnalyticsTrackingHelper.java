/*
 * Static tracking entry points that turn page views and events into log lines through Utils.Log;
 * the activity argument is never read.
 */
package com.ht.news.utils;

import android.app.Activity;

import java.util.Map;

/**
 * Page views and events of the old screens. No analytics service is joined to them, so each is
 * written to the log only.
 */
public class AnalyticsTrackingHelper {

    private static final String TAG = "AnalyticsTracking";

    private AnalyticsTrackingHelper() {
    }

    public static void trackPageView(Activity activity, String screenName) {
        Utils.Log(TAG, "page " + screenName);
    }

    public static void trackPageView(Activity activity, String screenName, String storyId) {
        Utils.Log(TAG, "page " + screenName + " story " + storyId);
    }

    public static void trackEvent(Activity activity, String category, String action, Map<String, ?> params) {
        // For example, category "video", action "play" and params {id=5} log "event video play
        // {id=5}"; a null map prints as null.
        Utils.Log(TAG, "event " + category + " " + action + " " + params);
    }

    public static void trackEvent(Activity activity, String category, String action, String label, Map<String, ?> params) {
        Utils.Log(TAG, "event " + category + " " + action + " " + label + " " + params);
    }
}
