/*
 * Builds push messages carrying story data, hands them to MyFirebaseMessagingService after
 * registering the device with the stub, and checks the notifications the shadowed
 * NotificationManager holds and the stub's log of receipts, opens and fetches. Opening follows a
 * notification's content intent through Splash and Home to the story screen. next waits for each
 * start and shown reads texts and web pages; other test classes reuse both helpers.
 */
package com.jalbenia.hindinews;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.notify.GcmPrefs;
import app.notify.PushTokenService;
import app.notify.TokenFetchThread;

import com.huawei.hms.push.RemoteMessage;
import com.jalbenia.hindinews.notification.MyFirebaseMessagingService;
import com.jalbenia.hindinews.ui.home.HomeActivity;
import com.jalbenia.hindinews.ui.splash.SplashActivity;
import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push as HMS hands it to the app's service: the notification it posts, and opening it. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    static final String HEADLINE = "Monsoon reaches Kerala three days early";
    static final String STORY_TEXT = "Rain is expected to spread north over the coming week.";

    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Each test starts its own, and stopServer stops it after every test.
     */
    private StubServerProcess server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Every message is of type Story; a test that wants another type changes the data map
     * afterwards.
     */
    static RemoteMessage message(String notificationId, String alert, String storyId) {
        Bundle data = new Bundle();
        data.putString("notification_id", notificationId);
        data.putString("alert", alert);
        data.putString("type", "Story");
        data.putString("story_id", storyId);
        return new RemoteMessage(data);
    }

    /** Registers this device at the stub as the launch does, then hands the message to the push service. */
    private List<Notification> receive(RemoteMessage message, int expected) throws Exception {
        // Registration runs first, on the test thread, so receipts reach the stub with the stored
        // device id.
        new TokenFetchThread(new PushTokenService(), "", app).run();
        // A fresh service is created on each call and its callback invoked directly, as the push
        // library would.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        // Posting happens after background work, so it waits until exactly expected notifications
        // are held.
        await(() -> shadowOf(manager).getAllNotifications().size() == expected);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aPushOfAStoryPostsItsNotificationAndTheStubHoldsTheReceipt() throws Exception {
        server = new StubServerProcess().start();
        // Story 1003 of the stub's data has a news timeline
        Notification notification = receive(message("n-101", "Board exam results announced", "1003"), 1).get(0);
        assertEquals("Board exam results announced", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The timeline flag rides on the tap intent, which is read back from the PendingIntent.
        assertTrue(shadowOf(notification.contentIntent).getSavedIntent().getBooleanExtra("istimeline", false));
        String deviceId = GcmPrefs.getPreference(app, "deviceId");
        await(() -> log().contains("PUSH received notificationId=n-101 deviceId=" + deviceId));
    }

    @Test
    public void openingTheNotificationShowsTheStoryAndTheStubHoldsTheOpenReport() throws Exception {
        server = new StubServerProcess().start();
        Notification notification = receive(message("n-102", HEADLINE, "1001"), 1).get(0);
        // A PendingIntent may hold a stack of intents or just one; either way the last is the one
        // the tap starts.
        List<Intent> intents = shadowOf(notification.contentIntent).getSavedIntents() == null
                ? List.of(shadowOf(notification.contentIntent).getSavedIntent())
                : List.of(shadowOf(notification.contentIntent).getSavedIntents());
        Intent tap = intents.get(intents.size() - 1);
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

        // Splash leads to Home and Home to the story screen, each step waiting for its start.
        Activity home = next(Robolectric.buildActivity(SplashActivity.class, tap).setup().get(), HomeActivity.class);
        Activity story = next(home, StoryDetailActivity.class);
        await(() -> shown(story.getWindow().getDecorView()).contains(STORY_TEXT));
        // The open report may arrive after the story shows, so it is awaited too.
        await(() -> log().contains("PUSH opened notificationId=n-102"));
    }

    @Test
    public void openingAVideoPushShowsTheVideoWithItsDateAndSummary() throws Exception {
        server = new StubServerProcess().start();
        RemoteMessage message = message("n-107", "Fishing boats return ahead of the storm", "5001");
        message.getDataOfMap().put("type", "video");
        Intent tap = shadowOf(receive(message, 1).get(0).contentIntent).getSavedIntent();
        Activity home = next(Robolectric.buildActivity(SplashActivity.class, tap).setup().get(), HomeActivity.class);
        Activity video = next(home, StoryDetailActivity.class);
        await(() -> shown(video.getWindow().getDecorView()).contains("Boats crowd the harbour as the sea turns rough."));
        assertTrue(shown(video.getWindow().getDecorView()).contains("2024-05-13 20:00"));
        // The log shows the video came through the story API path rather than the feed page.
        assertTrue(log().contains("200 /mobile/api/android/story/5001"));
    }

    @Test
    public void aFailedStoryCheckStillShowsTheNotificationWithoutTimeline() throws Exception {
        server = new StubServerProcess().start();
        Notification notification = receive(message("n-103", "A story the feed doesn't have", "999999"), 1).get(0);
        assertEquals("A story the feed doesn't have", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // 999999 is not in the stub's data, so the story check gets a 404, yet the notification
        // still posts.
        assertTrue(log().contains("404 /mobi-feed/mobileStory.php?mid=999999"));
        // With default true, the check fails unless the extra is present and false.
        assertFalse(shadowOf(notification.contentIntent).getSavedIntent().getBooleanExtra("istimeline", true));
    }

    @Test
    public void aPushWithAPictureShowsItInTheNotificationsOwnLayouts() throws Exception {
        server = new StubServerProcess().start();
        RemoteMessage message = message("n-106", HEADLINE, "1001");
        message.getDataOfMap().put("imageURL", "http://127.0.0.1:" + server.port + "/images/news.png");
        Notification notification = receive(message, 1).get(0);
        // A picture switches the notification to the app's own small and expanded layouts.
        assertEquals(R.layout.notification_small, notification.contentView.getLayoutId());
        assertEquals(R.layout.custom_expanded, notification.bigContentView.getLayoutId());
        assertTrue(log().contains("200 /images/news.png"));
    }

    @Test
    public void anEmptyAlertOrARepeatedIdPostsNothingNew() throws Exception {
        server = new StubServerProcess().start();
        receive(message("n-104", HEADLINE, "1001"), 1);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // n-104 again is a repeated id and n-105 has an empty alert; neither may post.
        service.onMessageReceived(message("n-104", HEADLINE, "1001"));
        service.onMessageReceived(message("n-105", "", "1001"));
        // With no count to wait for, 500 ms and an idle give both calls time to post if they were
        // going to.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    private String log() {
        try {
            return server.log();
        } catch (Exception e) {
            return "";
        }
    }

    /** Waits for the activity to start one of the given class, and runs that one. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // peek leaves the intent queued, and only once it names the wanted class is it taken with
        // getNext; an earlier start of another class at the head keeps the wait going.
        await(() -> shadowOf(from).peekNextStartedActivity() != null
                && type.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The texts and the pages of web views that the view tree shows. */
    public static String shown(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            // Each text and page ends in a newline, so texts of neighbouring views stay apart.
            out.append(((TextView) view).getText()).append('\n');
        }
        // Only a page loaded with loadDataWithBaseURL counts; a load by URL adds nothing.
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            out.append(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
