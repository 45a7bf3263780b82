/*
 * Static helpers over one private SharedPreferences file, PREF_NAME, storing string values by key.
 */
package com.ht.news.notification;

import android.content.Context;

/**
 * Reads and writes the push preferences, the "GCMIntegration" file that the app's push code
 * shares.
 */
public class ReadWriteFromSP {

    static final String PREF_NAME = "GCMIntegration";

    private ReadWriteFromSP() {
    }

    public static void writeToSP(Context context, String key, String value) {
        // apply() writes to disk in the background, but a read right after this returns already
        // sees the new value.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String readFromSP(Context context, String key) {
        // A missing key yields "" rather than null.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
