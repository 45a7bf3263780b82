package com.ht.news.gcm;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.dq.rocq.push.RocqGcmIntentService;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.ht.news.R;
import com.ht.news.SplashActivity;

/**
 * This {@code IntentService} does the actual handling of the GCM message.
 * {@code GcmBroadcastReceiver} (a {@code WakefulBroadcastReceiver}) holds a
 * partial wake lock for this service while the service does its work. When the
 * service is finished, it calls {@code completeWakefulIntent()} to release the
 * wake lock.
 */
public class GcmIntentService extends IntentService {
	public static final String TAG = "GCM Demo";
	private NotificationManager mNotificationManager;

	public GcmIntentService() {
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(final Intent intent) {
		final Bundle extras = intent.getExtras();

		GoogleCloudMessaging gcm = GoogleCloudMessaging
				.getInstance(GcmIntentService.this);
		// Only non-empty extras of type MESSAGE can produce a notification. Every other path still
		// reaches completeWakefulIntent below.
		String messageType = gcm.getMessageType(intent);

		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			/*
			 * Filter messages based on message type; any message type other
			 * than a regular message is ignored.
			 */
			if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {

				// Post notification of received message.

				if (!new RocqGcmIntentService().handleRocqMessage(intent, getApplicationContext())) {
					sendNotification(extras);
					Log.i(TAG, "Received: " + extras.toString());
				}
			}
		}
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	// Put the message into a notification and post it.
	private void sendNotification(Bundle bun) {

		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The millisecond time is cast to int and used as both the notification id and the
		// PendingIntent request code. The cast keeps only the low 32 bits, so each message gets
		// its own notification rather than replacing the last one. Two messages in the same
		// millisecond share an id.
		long notificationId=System.currentTimeMillis();
		// The selectNotificationIntent defines the behavior when the
		// user selects the overall notification.
		Intent selectNotificationIntent = new Intent(this, SplashActivity.class);
		// If SplashActivity is already on top, it receives the intent through onNewIntent. Any
		// activities above it are cleared.
		selectNotificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// setting extras to intent
		selectNotificationIntent.putExtras(bun);
		
		// FLAG_UPDATE_CURRENT: a PendingIntent that already exists with this request code gets
		// these extras.
		PendingIntent contentIntent = PendingIntent.getActivity(this,
				(int)notificationId,
				selectNotificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		// The custom layout and the standard content text both show the "alert" extra.
		RemoteViews noti = new RemoteViews(getPackageName(), R.layout.notification_layout);
		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(this)
						.setSmallIcon(R.drawable.icn_notification_msg)
						.setContentTitle(getString(R.string.app_name))
						.setContentText(bun.getString("alert"));
		
		noti.setTextViewText(R.id.notification_tv, bun.getString("alert"));

		mBuilder.setContent(noti);

		mBuilder.setContentIntent(contentIntent);
		// Tapping the notification removes it.
		mBuilder.setAutoCancel(true);
		mNotificationManager.notify((int)notificationId, mBuilder.build());
	}
}
