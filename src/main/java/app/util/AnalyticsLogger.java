package app.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalbenia.hindinews.AppController;
import com.huawei.hms.analytics.HiAnalyticsInstance;

/**
 * Used for logging App level analytics events
 */
public class AnalyticsLogger {

    /**
     * Logs Page View
     * @param activity The activity instance referred to get analytics instance from a Huawei Application instance
     * @param screenName The name of the screen being displayed
     */
    public static void logPageView(Activity activity, String screenName) {
        // A null activity or screen name logs nothing, and the application must be an
        // AppController or the cast throws.
        if (activity != null && null != screenName) {
            HiAnalyticsInstance instance = ((AppController) activity.getApplication()).getHiAnalyticsInstance();

            //Log Page Views
            if (!TextUtils.isEmpty(screenName)) {
                // An empty screen name is skipped as well, so no page view carries a blank name.
                Bundle bundle = new Bundle();
                bundle.putString("name", screenName);
                instance.onEvent("pageview", bundle);
            }
        }
    }

    /**
     * Logs an item event
     * @param activity The activity instance referred to get analytics instance from a Huawei Application instance
     * @param contentType The category of the item
     * @param sectionName The action of the event
     * @param itemName The name of the item
     */
    public static void logItemEvent(Activity activity, String contentType, String sectionName, String itemName) {
        // contentType may be null; it is only left out of the bundle, like any empty value below.
        if (activity != null && null != sectionName && null != itemName) {
            HiAnalyticsInstance instance = ((AppController) activity.getApplication()).getHiAnalyticsInstance();

            Bundle bundle = new Bundle();

            if (!TextUtils.isEmpty(contentType)) {
                bundle.putString("item_category", contentType);
            }
            if (!TextUtils.isEmpty(itemName)) {
                bundle.putString("item_name", itemName);
            }
            // Empty section or item names drop their key but the event is still sent, possibly
            // with fewer fields.
            if (!TextUtils.isEmpty(sectionName)) {
                bundle.putString("action", sectionName);
            }
            instance.onEvent("event", bundle);
        }
    }
}
