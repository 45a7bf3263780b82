/*
 * Worker thread that settles on a push token, from the caller or from HMS, and passes it with the
 * previously stored token to PushTokenService.registerDevice.
 */
package app.notify;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

/**
 * Gets the HMS push token (unless one is given) and has it registered with the push server, off
 * the main thread. HMS may hand out the token later through HmsMessageService.onNewToken instead;
 * then nothing is registered here.
 */
public class TokenFetchThread extends Thread {
    public final PushTokenService service;
    public final String token;
    public final Context context;

    /**
     * @param token the new token, or "" to ask HMS for the current one
     */
    public TokenFetchThread(PushTokenService service, String token, Context context) {
        this.service = service;
        this.token = token;
        // Only the application context is kept, since the thread may outlive the caller.
        this.context = context.getApplicationContext();
    }

    @Override
    public void run() {
        String pushToken = token;
        if (TextUtils.isEmpty(pushToken)) {
            try {
                String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                pushToken = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
            } catch (ApiException e) {
                Log.e("TokenFetchThread", "Getting the push token failed", e);
                // On an HMS error nothing is registered and the stored token stays as it was.
                return;
            }
        }
        if (TextUtils.isEmpty(pushToken)) {
            Log.d("TokenFetchThread", "No push token yet");
            return;
        }
        String oldToken = GcmPrefs.getPreference(context, "token");
        // The stored token is replaced only after a successful registration, so a failed run
        // retries next time with the same old token.
        if (service.registerDevice(context, pushToken, oldToken)) {
            GcmPrefs.setPreference(context, "token", pushToken);
        }
    }
}
