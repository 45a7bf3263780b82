/*
 * Turns the AppsFlyer lookup outcome into exactly one routeDeepLink call on the activity, passing
 * either a parsed Uri or null.
 */
package cf;

import android.net.Uri;
import android.text.TextUtils;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.jalbenia.hindinews.DeepLinkActivity;

/**
 * Receives what AppsFlyer resolved from a OneLink address. A link that was found carries the
 * article or section address in its deep_link_value, which the activity routes like any other deep
 * link; without one there is nothing to open and the activity closes.
 */
public class AppsFlyerDeepLinkListener implements DeepLinkListener {
    public final DeepLinkActivity activity;

    public AppsFlyerDeepLinkListener(DeepLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeepLinking(DeepLinkResult result) {
        // Any status other than FOUND, such as not found or error, is treated the same as a found
        // link that carries no value.
        DeepLink deepLink = result.getStatus() == DeepLinkResult.Status.FOUND ? result.getDeepLink() : null;
        String value = deepLink != null ? deepLink.getDeepLinkValue() : null;
        // A null or empty value becomes null, so the activity sees a single "nothing to open" case
        // instead of a parsed empty address.
        activity.routeDeepLink(TextUtils.isEmpty(value) ? null : Uri.parse(value));
    }
}
