/*
 * Registers this install's Firebase push token with a push backend and keeps the returned device
 * data in preferences. doWork only starts the token fetch, hands the worker to a
 * DeviceTokenListener and returns success at once. registerDevice makes two POSTs in a fixed
 * order: first it gets an access key with fixed credentials and stores it, then it sends the
 * device JSON under that key. Any exception along the way is logged and turns into a false result.
 */
package com.jalbenia.hindinews.notification;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessaging;

import push.DeviceInfo;
import push.DeviceTokenListener;
import app.notify.HttpUtil;
import utils.PreferenceStore;

import logging.ErrorLogger;

import org.json.JSONObject;

public class MyWorker extends Worker {

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public final Result doWork() {
        // Success is returned without waiting for the token task, so a failed fetch does not fail
        // this work item.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new DeviceTokenListener(this));
        return Result.success();
    }


    // Fetches an access key, registers the push token with it and stores the returned device data.
    public final boolean registerDevice(String token, String existingToken) {
        try {
            JSONObject jo = DeviceInfo.getDeviceJson(getApplicationContext());
            jo.put("token", token);

            // The old token is added only when existingToken has non-blank text; a null
            // existingToken throws here and ends in the catch branch, returning false.
            if (!existingToken.trim().equalsIgnoreCase("")) {
                jo.put("oldToken", existingToken);
            }
            JSONObject accessKeyParams = new JSONObject();
            accessKeyParams.put("username", "YOUR_USERNAME");
            accessKeyParams.put("password", "YOUR_PASSWORD");

            String jsonresponse = HttpUtil.request("POST", "https://push1.news.example/device/accessKey", null, accessKeyParams);

            JSONObject jsonAuthInfo = new JSONObject(jsonresponse);
            String accesskey = jsonAuthInfo.getString("accessKey");
            // Fails the registration when the expiry is missing from the response.
            jsonAuthInfo.getString("expiresInSeconds");
            PreferenceStore.putString(getApplicationContext(), accesskey, "accessEndPoint");
            // The key from the first request is passed as the third argument here, so the
            // access-key call must finish before registration can be sent.
            String json_response = HttpUtil.request("POST", "https://push1.news.example/device/register", accesskey, jo);
            ErrorLogger.e("MyWorker", json_response);
            JSONObject js = new JSONObject(json_response);
            String deviceId = js.getString("deviceId");
            String readMarkingTime = js.getString("readMarkingTime");
            PreferenceStore.putString(getApplicationContext(), deviceId, "deviceId");
            PreferenceStore.putString(getApplicationContext(), readMarkingTime, "readMarkingTime");
            return true;
        } catch (Exception ex) {
            ErrorLogger.logException("MyWorker", ex);
            // On any failure a fixed marker is written to the same deviceId preference that a
            // successful run fills, replacing any id stored before.
            PreferenceStore.putString(getApplicationContext(), "failesDeviceID", "deviceId");
            return false;
        }
    }

}
