/*
 * Builds analytics events as a name plus a Bundle and hands each one to the app controller's
 * analytics instance through logEvent(String, Bundle). Most methods fill a fresh Bundle through
 * putIfNotEmpty, so a null or empty argument is dropped rather than sent as an empty value. Each
 * of these methods then picks a fixed event name such as "event", "login", "pageview", "share" or
 * "article_view". Page views taken with an Activity go to AnalyticsLogger instead. Several methods
 * are plain aliases, so one event can be reached under different names.
 */
package utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.AnalyticsLogger;

import com.jalbenia.hindinews.AppController;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.relatednews.RelatedNewsPOJO;

import java.util.Map;

/**
 * Analytics events of the newer screens, sent to the app's analytics instance as the present
 * screens' events are ({@link AnalyticsLogger}): an event name and a bundle of its non-empty values.
 */
public class Analytics2 {

    /**
     * Every Bundle-building method ends here, so AppController.getInstance() must already be set
     * when any of them is called.
     */
    public static void logEvent(String eventName, Bundle params) {
        AppController.getInstance().getHiAnalyticsInstance().onEvent(eventName, params);
    }

    /**
     * An empty value leaves its key out.
     */
    private static void putIfNotEmpty(Bundle bundle, String key, String value) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the event; a value of
        // " " still counts as text and is sent.
        if (!TextUtils.isEmpty(value)) {
            bundle.putString(key, value);
        }
    }

    /**
     * A category/action/label event, in the shape of {@link AnalyticsLogger#logItemEvent}.
     */
    public static void trackEvent(String category, String action, String label) {
        Bundle bundle = new Bundle();
        putIfNotEmpty(bundle, "item_category", category);
        putIfNotEmpty(bundle, "action", action);
        putIfNotEmpty(bundle, "item_name", label);
        // Category, action and label travel as parameters of one generic event name, so consumers
        // tell these events apart only by the bundle.
        logEvent("event", bundle);
    }

    public static void trackEventWithParams(String eventName, Bundle params) {
        // Unlike the Map form, the Bundle is sent as given, with no empty values removed.
        logEvent(eventName, params);
    }

    public static void trackEventWithParams(String eventName, Map<String, String> params) {
        Bundle bundle = new Bundle();
        // A null map sends the event with an empty bundle; e.g. {"a"="x", "b"=""} sends only a.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                putIfNotEmpty(bundle, entry.getKey(), entry.getValue());
            }
        }
        logEvent(eventName, bundle);
    }

    public static void trackItemEvent(BlockItem item, String action, String page, String section, String subSection) {
        Bundle bundle = new Bundle();
        // The item must be non-null; its content type is reported as the category and its headline
        // as the name.
        putIfNotEmpty(bundle, "item_category", item.getContentType());
        putIfNotEmpty(bundle, "item_name", item.getHeadLine());
        putIfNotEmpty(bundle, "action", action);
        putIfNotEmpty(bundle, "page", page);
        putIfNotEmpty(bundle, "section", section);
        putIfNotEmpty(bundle, "sub_section", subSection);
        logEvent("event", bundle);
    }

    public static void trackLogin(String status, String method, String userType, String page) {
        Bundle bundle = new Bundle();
        putIfNotEmpty(bundle, "status", status);
        putIfNotEmpty(bundle, "method", method);
        putIfNotEmpty(bundle, "user_type", userType);
        putIfNotEmpty(bundle, "page", page);
        logEvent("login", bundle);
    }

    public static void trackPageView(Activity activity, String path) {
        // Page views taken with an Activity skip the bundle path and go to AnalyticsLogger;
        // logPageView does the same.
        AnalyticsLogger.logPageView(activity, path);
    }

    /**
     * A page view of a listing: its feed url, page type and title.
     */
    public static void trackPageView(String url, String page, String name) {
        Bundle bundle = new Bundle();
        // The page argument goes under "name" and the name argument under "title", so callers pass
        // the listing's type second and its title third.
        putIfNotEmpty(bundle, "name", page);
        putIfNotEmpty(bundle, "url", url);
        putIfNotEmpty(bundle, "title", name);
        logEvent("pageview", bundle);
    }

    public static void trackScreen(String url, String page, String name) {
        trackPageView(url, page, name);
    }

    public static void trackSection(String eventName, String section, String subSection, String page) {
        Bundle bundle = new Bundle();
        putIfNotEmpty(bundle, "section", section);
        putIfNotEmpty(bundle, "sub_section", subSection);
        putIfNotEmpty(bundle, "page", page);
        // The caller names the event, so the same section fields can be sent under any event name.
        logEvent(eventName, bundle);
    }

    public static void trackShare(RelatedNewsPOJO news, String page) {
        Bundle bundle = new Bundle();
        putIfNotEmpty(bundle, "item_name", news.getTitle());
        putIfNotEmpty(bundle, "page", page);
        // news must be non-null; only its title and the page are sent.
        logEvent("share", bundle);
    }

    public static void logArticleView(String url, String pageType, String headline, String id, String section,
                                      String agency, String subSection, int position, String interaction) {
        Bundle bundle = new Bundle();
        putIfNotEmpty(bundle, "url", url);
        putIfNotEmpty(bundle, "page_type", pageType);
        putIfNotEmpty(bundle, "item_name", headline);
        putIfNotEmpty(bundle, "item_id", id);
        putIfNotEmpty(bundle, "section", section);
        putIfNotEmpty(bundle, "agency", agency);
        putIfNotEmpty(bundle, "sub_section", subSection);
        // The position is always put, as an int, even when it is 0 or negative, unlike the string
        // values.
        bundle.putInt("position", position);
        putIfNotEmpty(bundle, "interaction", interaction);
        logEvent("article_view", bundle);
    }

    /**
     * An event about a link, such as a notification's detail url.
     */
    public static void logEvent(String url, String eventName) {
        // The url comes first and the event name second, the reverse of logEvent(String, Bundle);
        // a call with two String arguments resolves to this overload.
        Bundle bundle = new Bundle();
        putIfNotEmpty(bundle, "url", url);
        logEvent(eventName, bundle);
    }

    public static void logEvent(String eventName, String category, String label, String installType) {
        Bundle bundle = new Bundle();
        putIfNotEmpty(bundle, "item_category", category);
        putIfNotEmpty(bundle, "item_name", label);
        putIfNotEmpty(bundle, "install_type", installType);
        logEvent(eventName, bundle);
    }

    public static void logPageView(Activity activity, String path) {
        AnalyticsLogger.logPageView(activity, path);
    }

    public static void logScreenEvent(String category, String action, String label) {
        trackEvent(category, action, label);
    }

    /**
     * A sign-in step, with the e-mail or mobile it is for.
     */
    public static void logSsoEvent(String eventName, String identifier) {
        Bundle bundle = new Bundle();
        // Only the identifier goes into the event, so a step with no identifier is sent with an
        // empty bundle.
        putIfNotEmpty(bundle, "identifier", identifier);
        logEvent(eventName, bundle);
    }
}
