/*
 * Builds the same event bundles as the context-based logger but hands them to Analytics2.logEvent,
 * and sets profile values on the instance from AppController.getInstance(). Nothing here needs a
 * Context, so it can be called from code that has none.
 */
package helpers;

import android.os.Bundle;

import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.jalbenia.hindinews.AppController;

import utils.Analytics2;
import utils.StringUtils;

/**
 * The same sign-in and reading events as {@link AnalyticsLogger}, for callers without a context.
 * They go to the app's one analytics instance, as every event of the app does.
 */
public class FirebaseEventLogger {

    public static void log(String eventName, String category, String action, String label) {
        Bundle bundle = new Bundle();
        putIfNotEmpty(bundle, "item_category", category);
        putIfNotEmpty(bundle, "action", action);
        putIfNotEmpty(bundle, "item_name", label);
        Analytics2.logEvent(eventName, bundle);
    }

    public static void logEvent(String eventName, String category, String action, String label) {
        log(eventName, category, action, label);
    }

    /**
     * Only the source is sent; a null or empty source leaves the bundle empty, but the event is
     * still logged.
     */
    public static void logEvent(String eventName, String loginSource) {
        Bundle bundle = new Bundle();
        putIfNotEmpty(bundle, "login_source", loginSource);
        Analytics2.logEvent(eventName, bundle);
    }

    /**
     * The user's profile as {@link AnalyticsLogger#logUserProfile}, plus how they signed in; the
     * token is not sent to analytics.
     */
    public static void logUserProfile(String clientId, String email, String mobile, String name, String loginSource, String authToken) {
        HiAnalyticsInstance instance = AppController.getInstance().getHiAnalyticsInstance();
        // Null values become "", so every profile key is set on each call.
        instance.setUserProfile("client_id", StringUtils.nullToEmpty(clientId));
        instance.setUserProfile("email", StringUtils.nullToEmpty(email));
        instance.setUserProfile("mobile", StringUtils.nullToEmpty(mobile));
        instance.setUserProfile("name", StringUtils.nullToEmpty(name));
        instance.setUserProfile("login_source", StringUtils.nullToEmpty(loginSource));
    }

    private static void putIfNotEmpty(Bundle bundle, String key, String value) {
        // StringUtils.isNotEmpty decides what counts as empty here, whereas AnalyticsLogger uses
        // TextUtils.isEmpty.
        if (StringUtils.isNotEmpty(value)) {
            bundle.putString(key, value);
        }
    }
}
