/*
 * Places the headlines widget in the shadowed host, lets it fetch the stub server's home feed, and
 * checks its text, its five-minute update alarm, next and prev stepping within the first five
 * stories, the tap that opens the story screen, and the layout kept when the feed can't be
 * reached. Each test gets a fresh stub server, started only where the feed should answer. Waiting
 * works by counting in-flight requests and then running the main looper, since answers come back
 * from other threads.
 */
package com.jalbenia.hindinews;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ht.news.ui.NewsDetailActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;

/** The headlines widget on the home screen, fed by the stub server's home feed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAppWidgetManager.class)
public class NewAppWidgetTest {
    // The stub's home feed opens with its five latest stories, newest first.
    static final String[] HEADLINES = {
            "Monsoon reaches Kerala three days early",
            "New metro line opens in Delhi",
            "Leaders meet for climate talks in Geneva",
            "Space agency launches weather satellite",
            "Board exam results announced"};

    private StubServerProcess server;
    private Application app;
    private HostAppWidgetManager host;
    /**
     * Id the host gave the placed widget; set by each test and read by headline and tap.
     */
    private int widget;
    private VolleyRequests requests;

    @Before
    public void setUp() throws Exception {
        server = new StubServerProcess();
        // The field is static, so it is cleared to keep one test's value from reaching the next in
        // the same process.
        NewAppWidget.section = null;
        app = RuntimeEnvironment.getApplication();
        host = Shadow.extract(AppWidgetManager.getInstance(app));
        requests = new VolleyRequests();
    }

    @After
    public void stopServer() throws Exception {
        requests.stop();
        server.stop();
    }

    /** Waits until every feed request of the widget has been answered. */
    private void awaitAnswers() throws InterruptedException {
        // Zero in flight is not enough: the widget applies the answers on the main looper, which
        // settle then runs.
        await(() -> requests.inFlight() == 0);
        settle();
    }

    private String headline() {
        return ((TextView) host.getViewFor(widget).findViewById(R.id.appwidget_text)).getText().toString();
    }

    /** Taps a view of the widget and lets the thumbnail the tap asks for arrive. */
    private void tap(int id) throws InterruptedException {
        host.getViewFor(widget).findViewById(id).performClick();
        settle();
    }

    private static void settle() throws InterruptedException {
        // Sixteen rounds of a 50 ms sleep and an idle give other threads about 800 ms to post
        // results, each idle running what they posted.
        for (int i = 0; i < 16; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsTheFirstHeadlineAndStepsThroughThemWithinTheFirstFive() throws Exception {
        server.start();
        widget = host.createWidget(NewAppWidget.class, R.layout.new_app_widget);
        // Placing the widget asks for the feed more than once; each answer shows the first headline again.
        awaitAnswers();
        assertEquals(HEADLINES[0], headline());
        assertEquals(View.INVISIBLE, host.getViewFor(widget).findViewById(R.id.progress).getVisibility());
        // The widget asks to be updated again in five minutes.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        // Within one minute of now plus 300000 ms: a trigger 299 s away is off by 1 s and passes,
        // one 361 s away is off by 61 s and fails.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - System.currentTimeMillis() - 5 * 60 * 1000) < 60 * 1000);
        Intent update = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
        assertEquals(NewAppWidget.class.getName(), update.getComponent().getClassName());

        for (int i = 1; i < HEADLINES.length; i++) {
            tap(R.id.next);
            assertEquals(HEADLINES[i], headline());
        }
        // A fifth tap leaves index 4: next stops at the last of the five instead of wrapping.
        tap(R.id.next);
        assertEquals(HEADLINES[4], headline());

        tap(R.id.prev);
        assertEquals(HEADLINES[3], headline());
        // From index 3, four taps go to 2, 1, 0 and 0, so the last shows that prev stops at the
        // first.
        for (int i = 0; i < 4; i++) {
            tap(R.id.prev);
        }
        assertEquals(HEADLINES[0], headline());
    }

    @Test
    public void aTapOpensTheOldStoryScreenShowingThatStory() throws Exception {
        server.start();
        widget = host.createWidget(NewAppWidget.class, R.layout.new_app_widget);
        // Placing the widget asks for the feed more than once; each answer shows the first headline again.
        awaitAnswers();
        assertEquals(HEADLINES[0], headline());
        // The tap target is set by the next update once the feed is in.
        tap(R.id.next);
        assertEquals(HEADLINES[1], headline());

        tap(R.id.appwidget_text);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        // The intent carries the id of the second story, the one shown, rather than the first's,
        // along with from_screen 9002.
        assertEquals("1002", open.getStringExtra("story_id"));
        assertEquals(9002, open.getIntExtra("from_screen", 0));

        // Feeding the widget's own intent to the story screen checks that it holds what that
        // screen needs to load the story.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        await(() -> {
            TextView title = detail.findViewById(com.ht.news.R.id.txt_headlines);
            return title != null && HEADLINES[1].equals(title.getText().toString());
        });
        // The older story page fills the article template for its web view
        await(() -> PushNotificationTest.shown(detail.getWindow().getDecorView()).contains("Trains will run every four minutes at peak hours."));
    }

    @Test
    public void aFeedThatFailsLeavesTheWidgetAsLaidOutWithoutATapTarget() throws Exception {
        // The server setting points at a port where nothing answers.
        widget = host.createWidget(NewAppWidget.class, R.layout.new_app_widget);
        awaitAnswers();
        // The text stays the layout's default, the app name, as no headline ever arrived.
        assertEquals(app.getString(R.string.app_name), headline());
        assertEquals(View.INVISIBLE, host.getViewFor(widget).findViewById(R.id.progress).getVisibility());
        tap(R.id.appwidget_text);
        // No feed means no click intent was set on the text, so the tap starts nothing.
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }
}
