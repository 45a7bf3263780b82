/*
 * Reads the stored push registration token from the push preferences through ReadWriteFromSP, and
 * logs when none has been stored yet.
 */
package com.ht.news.notification;

import android.content.Context;

import com.ht.news.utils.Utils;

/**
 * Push registration of the old screens. This build's push runs through the app's own push service,
 * which registers at each launch and keeps the token under "token" in the push preferences, so here
 * the stored token is only read.
 */
public class GCMIntegration {

    private static final String TAG = "GCMIntegration";
    /**
     * Readers and writers of the token must use this same key in ReadWriteFromSP's file.
     */
    static final String PROPERTY_REG_ID = "token";

    private final Context mContext;

    public GCMIntegration(Context context) {
        mContext = context;
    }

    /**
     * The push token that the app's push service stored, or "" when there is none.
     */
    public String gcmIntegration() {
        String registrationId = ReadWriteFromSP.readFromSP(mContext, PROPERTY_REG_ID);
        // readFromSP falls back to "" for a missing key, which is the case this check catches.
        if (registrationId.isEmpty()) {
            Utils.Log(TAG, "no push token yet");
        }
        return registrationId;
    }
}
