/*
 * Creates the app's shared Volley queue once and lazily. It sends every request through redirect,
 * which retargets it to the server set in NetworkModule when there is one.
 */
package com.ht.news.io;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.ht.news.SamacharApplication;

import app.network.di.NetworkModule;
import okhttp3.HttpUrl;

/**
 * Holds the one Volley request queue of the old screens.
 */
public class VolleyHelper {

    private static RequestQueue sRequestQueue;

    private VolleyHelper() {
    }

    /**
     * Creates the queue. With the server setting of the app (NetworkModule) every request goes to
     * that server, whatever host its URL names, with the same path and query.
     */
    public static synchronized void init(Context context) {
        // Later calls reuse the first queue and ignore their context.
        if (sRequestQueue == null) {
            // The application context keeps the long-lived queue from holding on to an activity.
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return redirect(originalUrl);
                }
            }));
        }
    }

    public static synchronized RequestQueue getRequestQueue() {
        if (sRequestQueue == null) {
            // Builds the queue on first use if init has not been called yet.
            init(SamacharApplication.getContext());
        }
        return sRequestQueue;
    }

    /**
     * The URL sent to the server of the app's setting, or the URL itself when none is set.
     */
    public static String redirect(String originalUrl) {
        HttpUrl server = NetworkModule.overrideServer();
        HttpUrl url = originalUrl == null ? null : HttpUrl.parse(originalUrl);
        // Leaves the URL as it is when no override server is set or when HttpUrl cannot parse it.
        if (server == null || url == null) {
            return originalUrl;
        }
        // Only the scheme, host and port are swapped for the server's, so the path and query stay
        // the same. If the server names no port, HttpUrl falls back to its scheme's default.
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }
}
