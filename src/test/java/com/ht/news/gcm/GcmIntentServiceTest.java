/*
 * Calls the push service's intent handler directly and inspects what the notification manager's
 * shadow recorded. A message with an alert and a story id must post one notification: its text is
 * the alert, its title is the app name, and tapping it opens the splash screen carrying the story
 * id. A message of another type, or one with no extras, must post nothing.
 */
package com.ht.news.gcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ht.news.R;
import com.ht.news.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A GCM message handed to the older push service. */
@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void handle(Intent message) {
        // Each message gets a fresh service. The handler is called directly on the test thread, so
        // its results can be checked right afterwards.
        Robolectric.buildService(GcmIntentService.class).create().get().onHandleIntent(message);
    }

    @Test
    public void aMessagePostsANotificationThatOpensTheOldSplashWithThePush() {
        handle(new Intent().putExtra("alert", "Leaders meet for climate talks in Geneva").putExtra("story_id", "1003"));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Leaders meet for climate talks in Geneva", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The shadow exposes the intent saved in the pending intent, which is what a tap would
        // start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1003", open.getStringExtra("story_id"));
    }

    @Test
    public void otherMessageKindsAndEmptyMessagesPostNothing() {
        handle(new Intent().putExtra("message_type", "deleted_messages").putExtra("alert", "gone"));
        handle(new Intent().putExtras(new android.os.Bundle()));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
