/*
 * A pass-through to Analytics2: each method forwards its arguments unchanged and adds nothing, so
 * changing what is recorded means changing Analytics2.
 */
package helpers;

import utils.Analytics2;

/**
 * The sign-in screens' click and step events, sent as {@link Analytics2} sends them.
 */
public class AppAnalytics {

    public static void trackEvent(String category, String action, String label) {
        Analytics2.trackEvent(category, action, label);
    }

    /**
     * A sign-in step with the method it is for ("email", "google" ...).
     */
    public static void trackSsoEvent(String eventName, String method) {
        Analytics2.logSsoEvent(eventName, method);
    }
}
