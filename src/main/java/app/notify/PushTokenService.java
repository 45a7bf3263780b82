/*
 * Runs the two-step registration with the push server, first asking for an access key and then
 * registering the device JSON with it, and records the outcome in GcmPrefs for TokenFetchThread,
 * PushContext and NotificationSettingsHost to read.
 */
package app.notify;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import push.DeviceInfo;

/**
 * Registers this device's push token with the push server. The results are kept in the
 * "GCMIntegration" preferences: accessEndPoint, deviceId, readMarkingTime and appVersion (the
 * version that registered, which SplashActivity compares to spot an update).
 */
public class PushTokenService {

    public static final String PUSH_SERVER = "https://push1.news.example/device/";
    /**
     * Stored as deviceId after a failed registration; PushContext and NotificationSettingsHost
     * treat it like having no id.
     */
    public static final String FAILED_DEVICE_ID = "failesDeviceID";

    /**
     * Fetches an access key, registers the token with it and stores the returned device data. Any
     * failure stores FAILED_DEVICE_ID as deviceId, so the next launch registers again.
     *
     * @param oldToken the token registered before, or "" for none
     */
    public boolean registerDevice(Context context, String token, String oldToken) {
        try {
            // Read first, so missing package info ends in the failure path before any request is
            // sent.
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            JSONObject device = DeviceInfo.getDeviceJson(context);
            device.put("token", token);
            // A null or blank old token is left out of the request.
            if (oldToken != null && !oldToken.trim().isEmpty()) {
                device.put("oldToken", oldToken);
            }

            JSONObject accessKeyParams = new JSONObject();
            accessKeyParams.put("username", "YOUR_USERNAME");
            accessKeyParams.put("password", "YOUR_PASSWORD");
            JSONObject authInfo = new JSONObject(HttpUtil.request("POST", PUSH_SERVER + "accessKey", null, accessKeyParams));
            String accessKey = authInfo.getString("accessKey");
            // The key is stored before registering, so it stays stored even if the register step
            // then fails.
            GcmPrefs.setPreference(context, "accessEndPoint", accessKey);

            JSONObject registered = new JSONObject(HttpUtil.request("POST", PUSH_SERVER + "register", accessKey, device));
            // getString throws when the reply has no deviceId, which counts as a failure;
            // readMarkingTime becomes empty text when absent.
            GcmPrefs.setPreference(context, "deviceId", registered.getString("deviceId"));
            GcmPrefs.setPreference(context, "readMarkingTime", registered.optString("readMarkingTime"));
            GcmPrefs.setPreference(context, "appVersion", versionCode);
            return true;
        } catch (Exception e) {
            Log.e("PushTokenService", "Device registration failed", e);
            GcmPrefs.setPreference(context, "deviceId", FAILED_DEVICE_ID);
            return false;
        }
    }
}
