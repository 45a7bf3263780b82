/*
 * Sends events and user-profile values to the analytics instance held by the application object,
 * reached through any context's application context. Event parameters go into a Bundle with empty
 * values dropped, and null profile values are replaced by an empty string.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.jalbenia.hindinews.AppController;

import utils.StringUtils;

/**
 * Sign-in and reading events with a context, and the signed-in user's profile, for the app's
 * analytics instance. Not app.util.AnalyticsLogger, which logs the present screens' page views.
 */
public class AnalyticsLogger {

    private static HiAnalyticsInstance analytics(Context context) {
        // The cast requires the application class to be AppController; any other Application class
        // throws ClassCastException.
        return ((AppController) context.getApplicationContext()).getHiAnalyticsInstance();
    }

    private static void putIfNotEmpty(Bundle bundle, String key, String value) {
        // TextUtils.isEmpty treats null and "" alike, so an event never carries an empty
        // parameter.
        if (!TextUtils.isEmpty(value)) {
            bundle.putString(key, value);
        }
    }

    /**
     * An event with a category, action and label; empty ones are left out.
     */
    public static void log(Context context, String eventName, String category, String action, String label) {
        Bundle bundle = new Bundle();
        putIfNotEmpty(bundle, "item_category", category);
        putIfNotEmpty(bundle, "action", action);
        putIfNotEmpty(bundle, "item_name", label);
        analytics(context).onEvent(eventName, bundle);
    }

    /**
     * Same as log, under the name the other overload uses.
     */
    public static void logEvent(Context context, String eventName, String category, String action, String label) {
        log(context, eventName, category, action, label);
    }

    /**
     * An event with the sign-in method it came from.
     */
    public static void logEvent(Context context, String eventName, String loginSource) {
        Bundle bundle = new Bundle();
        // A null or empty source still logs the event, with an empty bundle.
        putIfNotEmpty(bundle, "login_source", loginSource);
        analytics(context).onEvent(eventName, bundle);
    }

    public static void logUserProfile(Activity activity, String clientId, String email, String mobile, String name) {
        HiAnalyticsInstance instance = analytics(activity);
        // Each key is always set, with null becoming "", so all four profile keys are sent on
        // every call.
        instance.setUserProfile("client_id", StringUtils.nullToEmpty(clientId));
        instance.setUserProfile("email", StringUtils.nullToEmpty(email));
        instance.setUserProfile("mobile", StringUtils.nullToEmpty(mobile));
        instance.setUserProfile("name", StringUtils.nullToEmpty(name));
    }
}
