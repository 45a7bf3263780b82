package com.ht.news.notification;

import android.content.Context;

import com.ht.news.utils.Utils;

/**
 * Push registration of the old screens. The registration id is kept in the push preferences for
 * the app version that got it; a new version has to register again. This build's push runs
 * through the app's own push service, which stores the token, so here the stored id is only
 * checked.
 */
public class GCMIntegration {

    private static final String TAG = "GCMIntegration";
    static final String PROPERTY_REG_ID = "registration_id";
    static final String PROPERTY_APP_VERSION = "gcm_app_version";

    private final Context mContext;

    public GCMIntegration(Context context) {
        mContext = context;
    }

    /**
     * The registration id stored for this app version, or "" when there is none.
     */
    public String gcmIntegration() {
        String registrationId = ReadWriteFromSP.readFromSP(mContext, PROPERTY_REG_ID);
        String version = ReadWriteFromSP.readFromSP(mContext, PROPERTY_APP_VERSION);
        if (registrationId.isEmpty() || !version.equals(String.valueOf(Utils.getApplicationVersionCode()))) {
            Utils.Log(TAG, "no registration id for this version");
            return "";
        }
        return registrationId;
    }
}
