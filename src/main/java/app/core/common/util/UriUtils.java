/*
 * Holds the list of permitted hosts and extracts a URL's host with android.net.Uri; a null URL
 * returns null before any parsing.
 */
package app.core.common.util;

import android.net.Uri;

/**
 * The hosts that event collection urls may point at, and host parsing.
 */
public final class UriUtils {
    public static final String[] WHITELIST = {"hicloud.com", "dbankcloud.com"};

    private UriUtils() {
    }

    /** The url's host, or null when it has none. */
    public static String getHost(String url) {
        if (url == null) {
            return null;
        }
        return Uri.parse(url).getHost();
    }
}
