/*
 * Receives push messages from the HMS push service and turns each data payload into a shown
 * notification. onMessageReceived copies the known data keys into a Bundle. It drops a message
 * whose alert is missing or blank, or whose notification_id equals the last one stored in
 * GcmPrefs, and hands the rest to PayloadTask. PayloadTask fetches the story feed off the main
 * thread to set the "istimeline" flag, then starts a receipt report and shows the notification
 * through NotificationHelper, with a bitmap when imageURL is set and loads. onNewToken passes each
 * refreshed token to a TokenFetchThread.
 */
package com.jalbenia.hindinews.notification;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.notify.HttpUtil;
import app.notify.TokenFetchThread;
import app.notify.PushTokenService;
import app.notify.ReceiptReporter;
import app.notify.NotificationHelper;
import app.notify.GcmPrefs;
import app.util.GlideRequestManagers;
import app.util.GlideRequestBuilder;

import com.jalbenia.hindinews.AppController;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends HmsMessageService {

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // A message with an empty data map does nothing here, so a payload that carries only a
        // notification part is never shown by this code.
        if (remoteMessage.getDataOfMap().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getDataOfMap());

            Map<String, String> mp = remoteMessage.getDataOfMap();
            // Only the keys listed below are copied; any other data key is dropped, and an absent
            // key stays out of the bundle, so getString returns null for it later.
            Bundle bundle = new Bundle();
            if (mp.get("notification_id") != null) {
                bundle.putString("notification_id", mp.get("notification_id"));
            }
            if (mp.get("imageURL") != null) {
                bundle.putString("imageURL", mp.get("imageURL"));
            }
            if (mp.get("title") != null) {
                bundle.putString("title", mp.get("title"));
            }
            if (mp.get("message") != null) {
                bundle.putString("message", mp.get("message"));
            }
            if (mp.get("type") != null) {
                bundle.putString("type", mp.get("type"));
            }
            if (mp.get("alert") != null) {
                bundle.putString("alert", mp.get("alert"));
            }
            if (mp.get("nodes") != null) {
                bundle.putString("nodes", mp.get("nodes"));
            }
            if (mp.get("sound") != null) {
                bundle.putString("sound", mp.get("sound"));
            }
            if (mp.get("target_uri") != null) {
                bundle.putString("target_uri", mp.get("target_uri"));
            }
            if (mp.get("url") != null) {
                bundle.putString("url", mp.get("url"));
            }

            // story_id falls back to target_uri. For example, a payload with only target_uri "123"
            // gets story_id "123", which PayloadTask appends to the feed URL; with neither key,
            // getString returns null and the URL ends in "mid=null".
            if (mp.get("story_id") != null) {
                bundle.putString("story_id", mp.get("story_id"));
            } else {
                if (mp.get("target_uri") != null) {
                    bundle.putString("story_id", mp.get("target_uri"));
                }
            }
            try {
                // The alert key must be present and non-empty; both failures log the same message
                // and show nothing.
                if (bundle.containsKey("alert") && bundle.getString("alert") != null) {
                    if (!bundle.getString("alert").equalsIgnoreCase("")) {
                        // Only the most recent id is remembered, so an exact repeat is dropped but
                        // an older id arriving after a newer one is shown again. A payload with no
                        // notification_id makes getString return null, the call throws, and the
                        // catch below swallows it.
                        if (!bundle.getString("notification_id").equalsIgnoreCase(GcmPrefs.getPreference(this, "notification_id"))) {
                            // execute returns at once; the fetch and the notification happen later
                            // on the task's own schedule, and the three null arguments are ignored
                            // by doInBackground.
                            new PayloadTask(bundle).execute(null, null, null);
                            // The id is stored as soon as the task is queued, before it finishes,
                            // so a second copy arriving during the feed fetch is already treated
                            // as a duplicate.
                            GcmPrefs.setPreference(this, "notification_id", bundle.getString("notification_id"));
                        } else {
                            Log.e("Notification Payload", "Duplicate Notification");
                        }
                    } else {
                        Log.e("Notification Payload", "Error or Blank Notification");
                    }
                } else {
                    Log.e("Notification Payload", "Error or Blank Notification");
                }
            } catch (Exception e) {
                // Any exception only prints its stack trace; the message is dropped and no
                // preference is changed.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "GCM MyFirebaseMessagingService Refreshed token: " + token);

        PushTokenService pushTokenService = new PushTokenService();
        // The token and this service as context go to a separate thread, so registering the token
        // does not block this callback.
        TokenFetchThread fetchThread = new TokenFetchThread(pushTokenService, token,MyFirebaseMessagingService.this);
        fetchThread.start();
    }



    /**
     * Inner, not static, so it can use the service as its Context through
     * MyFirebaseMessagingService.this; it keeps the service referenced until the task and any
     * image load finish.
     */
    public class PayloadTask extends AsyncTask<Object, Object, Object> {
        public Bundle payload;
        /**
         * Set on the background thread and read in onPostExecute; AsyncTask runs onPostExecute
         * after doInBackground returns, so the read sees the final value.
         */
        public boolean hasTimeline=false;
        public PayloadTask(Bundle payload) {
            this.payload = payload;
        }

        // Checks whether the story behind the notification has a news timeline
        @Override
        public Object doInBackground(Object... params) {
            String url = "https://feed.example/mobi-feed/mobileStory.php?mid=" + payload.getString("story_id");
            try {
                String response = HttpUtil.request("GET", url, null, null);
                // True only when the response parses as a JSON object whose "content" object has a
                // "newsTimeline" key; a network error, bad JSON or a missing "content" all end as
                // false.
                hasTimeline = new JSONObject(response).getJSONObject("content").has("newsTimeline");
            } catch (Exception e) {
                e.printStackTrace();
                hasTimeline = false;
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            // The flag is added to the same Bundle that NotificationHelper receives, so it travels
            // with the notification data.
            payload.putBoolean("istimeline", hasTimeline);
            String notification_id = this.payload.getString("notification_id");
            // The receipt is sent on its own thread for every payload that reaches here, whether
            // or not the image later loads.
            new Thread(new ReceiptReporter(MyFirebaseMessagingService.this, notification_id)).start();

            // The empty-string default means a missing key and an empty URL both take the no-image
            // branch.
            if (!TextUtils.isEmpty(this.payload.getString("imageURL", ""))) {
                CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                    // Image loaded: show the notification with the bitmap
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bitmap = resource;
                        NotificationHelper.showNotification(MyFirebaseMessagingService.this, PayloadTask.this.payload, bitmap);
                    }

                    // Image failed: show the notification without it
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        NotificationHelper.showNotification(MyFirebaseMessagingService.this, PayloadTask.this.payload, null);
                        Log.d("MyFirebaseMsgService", "without image ");
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                };

                // Load the image as a bitmap into the target
                GlideRequestBuilder<Bitmap> builder = GlideRequestManagers.getRequestManager(AppController.appContext).asBitmap();
                builder.load(this.payload.getString("imageURL"));
                // into starts the load; the notification is shown later from one of the target
                // callbacks, not before this method returns.
                builder.into(target);
            } else {
                // Without an image URL the notification is shown at once with a null bitmap.
                NotificationHelper.showNotification(MyFirebaseMessagingService.this, this.payload, null);
                Log.d("MyFirebaseMsgService", "no Image ");
            }
        }
    }

}
