/*
 * Builds and posts a notification from a push message bundle. Tapping it opens SplashActivity with
 * the bundle's extras. The title and text come from the "alert" and "message" keys. Without a
 * bitmap a big-text style is used. With one, custom collapsed and expanded layouts show the title,
 * and the image appears in the expanded view. On Android O and later the channel is created before
 * notify, because a notification posted to a channel that does not exist is not shown.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.splash.SplashActivity;

/**
 * Helper class for showing notifications.
 */
public class NotificationHelper {

    public static void showNotification(Context ctx, Bundle bundle, Bitmap bitmap){
        // The millisecond clock cast to int keeps its low 32 bits. The result serves as both the
        // PendingIntent request code and the notification id. Each call therefore adds a new
        // notification instead of replacing the last one, unless two calls fall in the same
        // millisecond.
        int m = (int) (System.currentTimeMillis());

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(ctx);
        Intent intent = new Intent(ctx, SplashActivity.class);
        // If SplashActivity is already on top it is reused and receives the intent through
        // onNewIntent, so no second instance is created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(bundle);
        // Adds the parent activities declared in the manifest under SplashActivity, so Back after
        // a tap moves up that hierarchy.
        stackBuilder.addNextIntentWithParentStack(intent);
        // Distinct request codes keep FLAG_UPDATE_CURRENT from replacing the extras held by
        // earlier notifications' pending intents.
        PendingIntent pIntent = stackBuilder.getPendingIntent(m, PendingIntent.FLAG_UPDATE_CURRENT);

        // The same id is passed to the builder and to the channel created below. If they differ,
        // the notification is not shown on Android O and later.
        String NOTIFICATION_CHANNEL_ID = ctx.getResources().getString(R.string.default_notification_channel_id);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx, NOTIFICATION_CHANNEL_ID);
        mBuilder.setSmallIcon(R.drawable.icn_notification_msg);

        String title = bundle.getString("alert");
        String txt = bundle.getString("message");
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(txt);

        // Default notification sound with notification audio attributes
        // These fields apply only below Android O. From O on, the channel's settings decide the
        // sound.
        mBuilder.setSound(notificationSound);

        if (bitmap == null) {
            NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
            notificationStyle.setBigContentTitle(title);
            notificationStyle.bigText(txt);
            // Attach the style to the builder only if it changed
            mBuilder.setStyle(notificationStyle);
        } else {

            RemoteViews contentView = new RemoteViews(ctx.getPackageName(),
                    R.layout.notification_small);
            RemoteViews expandedView = new RemoteViews(ctx.getPackageName(),
                    R.layout.custom_expanded);
            contentView.setTextViewText(R.id.notification_title, title);
            expandedView.setTextViewText(R.id.notificationExpandedTitle, title);
            expandedView.setImageViewBitmap(R.id.image, bitmap);

            // DecoratedCustomViewStyle keeps the system icon, app name and expand control around
            // the custom layouts.
            NotificationCompat.Style bigNotification = new NotificationCompat.DecoratedCustomViewStyle();
            // Attach the style to the builder only if it changed
            mBuilder.setStyle(bigNotification);
            mBuilder.setCustomContentView(contentView);
            mBuilder.setCustomBigContentView(expandedView);
        }

        mBuilder.setContentIntent(pIntent);
        mBuilder.setAutoCancel(true);
        // Priority matters only below Android O. From O on, the channel's IMPORTANCE_DEFAULT
        // decides how the notification appears.
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        NotificationManager mNotificationManager =
                (NotificationManager) ctx.getSystemService(ctx.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change its importance, so
            // calling this on every notification is harmless.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, ctx.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        try {
            // A failure in build or notify is caught and printed, so the caller carries on without
            // the notification.
            mNotificationManager.notify(m, mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
