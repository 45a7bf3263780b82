/*
 * Forwards each received push intent to the app's own GcmIntentService and keeps the device awake
 * until that service finishes.
 */
package com.ht.news.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Takes a GCM message from the system and hands it to {@link GcmIntentService}, holding a wake lock
 * until the service calls {@link #completeWakefulIntent(Intent)}.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An explicit component aims the intent at this app's GcmIntentService only.
        ComponentName service = new ComponentName(context.getPackageName(), GcmIntentService.class.getName());
        startWakefulService(context, intent.setComponent(service));
        // Marks the broadcast as handled for the sender.
        setResultCode(Activity.RESULT_OK);
    }
}
