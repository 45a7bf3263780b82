/*
 * Starts StickyNotificationWidgetService end to end against a CricketStub server and checks the
 * notification against the stub's own cricket JSON rather than fixed strings, so the expectations
 * follow whatever the stub serves. Splash runs first through splashToHome. The service is then
 * started with the matchId, matchURL and isTestMatch extras, and the test waits for the foreground
 * notification. Afterwards the two broadcast PendingIntents behind the notification are found by
 * request code and passed to NotificationReceiver: one must open the match in WebViewActivity and
 * the other must stop the service.
 */
package com.jalbenia.hindinews.service;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalbenia.hindinews.CricketStub;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.storydetail.WebViewActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sticky score notification of one live match, started with the extras its code reads. */
@RunWith(RobolectricTestRunner.class)
public class StickyNotificationWidgetServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private CricketStub stub;

    @After
    public void stopServer() {
        stub.stop();
    }

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first entry of the named array whose team id equals teamId, or null if none
     * does. Entries of innings are matched on battingteam and all other arrays on team_Id. A team
     * that batted twice yields only its first innings.
     */
    static JsonObject team(JsonObject match, String teamId, String list) {
        for (JsonElement element : match.getAsJsonArray(list)) {
            JsonObject item = element.getAsJsonObject();
            if (teamId.equals(item.get(list.equals("innings") ? "battingteam" : "team_Id").getAsString())) {
                return item;
            }
        }
        return null;
    }

    /**
     * With FLAG_NO_CREATE, getBroadcast returns only a PendingIntent that already exists for this
     * request code and an equal intent, and null otherwise, so this finds what the service
     * registered without creating one. Extras are not part of that equality, so the saved intent
     * comes back with the service's extras.
     */
    static Intent tap(Application app, int requestCode) {
        PendingIntent tap = PendingIntent.getBroadcast(app, requestCode, new Intent(app, NotificationReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        return shadowOf(tap).getSavedIntent();
    }

    @Test
    public void postsBothScoresOpensTheMatchOnDetailAndStopsOnClose() throws Exception {
        stub = new CricketStub(folder.getRoot().toPath());
        stub.splashToHome();
        Application app = RuntimeEnvironment.getApplication();
        JsonObject match = stub.cricket().getAsJsonArray("live").get(0).getAsJsonObject();
        JsonObject detail = match.getAsJsonObject("matchdetail");
        // The same string is passed as the matchURL extra and later expected as the url in the
        // opened WebViewActivity's bundle.
        String matchUrl = "http://127.0.0.1:" + stub.server.port + "/static/cricket/" + match.get("matchId").getAsString();
        Intent start = new Intent(app, StickyNotificationWidgetService.class)
                .putExtra("matchId", match.get("matchId").getAsString())
                .putExtra("matchURL", matchUrl)
                .putExtra("isTestMatch", false);
        // startCommand(0, 1) calls onStartCommand with flags 0 and start id 1, which is how the
        // extras built above reach the service.
        StickyNotificationWidgetService service = Robolectric.buildService(StickyNotificationWidgetService.class, start).create().startCommand(0, 1).get();
        // await polls until the foreground notification exists before anything is read from it.
        await(() -> shadowOf(service).getLastForegroundNotification() != null);

        Notification notification = shadowOf(service).getLastForegroundNotification();
        View card = notification.bigContentView.apply(app, new FrameLayout(app));
        // Each pair maps a matchdetail key to a card side: the team named by team_Home fills the A
        // views and the team named by team_Away fills the B views.
        for (String[] side : new String[][] {{"team_Home", "A"}, {"team_Away", "B"}}) {
            String teamId = detail.get(side[0]).getAsString();
            JsonObject innings = team(match, teamId, "innings");
            assertEquals(team(match, teamId, "teamlist").get("name_Short").getAsString(),
                    text(card, side[1].equals("A") ? R.id.txtTeamA : R.id.txtTeamB));
            // The expected score is total, a slash, then wickets; for example a total of 450 with
            // 7 wickets gives 450/7.
            assertEquals(innings.get("total").getAsString() + "/" + innings.get("wickets").getAsString(),
                    text(card, side[1].equals("A") ? R.id.txtTeamAScore : R.id.txtTeamBScore));
        }
        assertEquals(detail.get("equation").getAsString(), text(card, R.id.txtMatchInfo));

        // The broadcast saved under request code 1234 is the one expected to open the match page.
        new NotificationReceiver().onReceive(app, tap(app, 1234));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(matchUrl, opened.getBundleExtra("bundle").getString("url"));

        // Request code 1235 is the close action; the receiver is expected to stop the service
        // through the application, which Robolectric records as a stopped service.
        new NotificationReceiver().onReceive(app, tap(app, 1235));
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(StickyNotificationWidgetService.class.getName(), stopped.getComponent().getClassName());
    }
}
