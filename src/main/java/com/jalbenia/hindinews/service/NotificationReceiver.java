/*
 * Handles actions from a sticky notification. When the extra keyed 1 equals detail, it opens
 * WebViewActivity on the detailsURL extra; otherwise it stops StickyNotificationWidgetService.
 * Both paths log an analytics event carrying that URL.
 */
package com.jalbenia.hindinews.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jalbenia.hindinews.ui.storydetail.WebViewActivity;

import utils.Analytics2;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context contxt, Intent intent) {
        try {
            // A missing extra keyed 1 makes equals throw on null; the catch below only logs it, so
            // neither branch runs.
            if (intent.getStringExtra("1").equals("detail")) {
                Bundle bundle = new Bundle();
                bundle.putString("url", intent.getStringExtra("detailsURL"));
                bundle.putInt("TYPE", 4);
                Intent in = new Intent(contxt, WebViewActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed
                // for startActivity to work from here.
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                in.putExtra("bundle", bundle);
                contxt.startActivity(in);
                Analytics2.logEvent(intent.getStringExtra("detailsURL"), "cricket_sticky_notification_detail");
            } else {
                contxt.stopService(new Intent(contxt, StickyNotificationWidgetService.class));
                Analytics2.logEvent(intent.getStringExtra("detailsURL"), "cricket_sticky_notification_closed");
            }
        } catch (Exception e) {
            Log.d("onCreateCallingtag", e.toString());
        }
    }
}
