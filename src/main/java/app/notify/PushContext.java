/*
 * Holds the application context and sends received or opened events for a notification to the push
 * server, using the device id and access key that PushTokenService stored.
 */
package app.notify;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

/**
 * What a report to the push server needs: the application context, through which the device id
 * and access key stored at registration are read.
 */
public class PushContext {
    public final Context context;

    public PushContext(Context context) {
        // Keeping only the application context lets reporters outlive the screen that made them; a
        // null context throws NullPointerException.
        this.context = context.getApplicationContext();
    }

    /**
     * Tells the push server that this device received or opened a notification. A device that
     * never registered (or whose registration failed) reports nothing. Blocking: call it off the
     * main thread.
     *
     * @param event "received" or "opened"
     */
    public boolean reportNotification(String event, String notificationId) {
        String deviceId = GcmPrefs.getPreference(context, "deviceId");
        if (TextUtils.isEmpty(deviceId) || PushTokenService.FAILED_DEVICE_ID.equals(deviceId)
                || TextUtils.isEmpty(notificationId)) {
            return false;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("deviceId", deviceId);
            body.put("notificationId", notificationId);
            body.put("event", event);
            // The event is also part of the path, so opened posts to PUSH_SERVER plus
            // notification/opened.
            HttpUtil.request("POST", PushTokenService.PUSH_SERVER + "notification/" + event,
                    GcmPrefs.getPreference(context, "accessEndPoint"), body);
            return true;
        } catch (Exception e) {
            // Any failure, whether network or a non-2xx status, is logged and turned into false.
            Log.e("PushContext", "Reporting notification " + event + " failed", e);
            return false;
        }
    }
}
