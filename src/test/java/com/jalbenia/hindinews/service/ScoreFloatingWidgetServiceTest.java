/*
 * Checks the floating live score started from the pin button on the home cricket widget.
 * HomeActivity opens with data from a CricketStub, and the pin is found by walking the view tree.
 * The click must start ScoreFloatingWidgetService for the first live match. The service's score
 * repository is then polled by hand after each change to the stub's feed, and the shown score and
 * status are compared with what the feed holds. A second test fakes a pinned score that is already
 * running and checks that the app asks before stopping it and starting a new one.
 */
package com.jalbenia.hindinews.service;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalbenia.hindinews.CricketStub;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

/** The pin on a live card of the home cricket widget: the floating score follows the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ScoreFloatingWidgetServiceTest {
    /**
     * Gives each CricketStub its own folder, so a test's changes to the feed stay with that test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private CricketStub stub;

    @After
    public void stopServer() {
        stub.stop();
    }

    /**
     * Depth-first search for the first pin button that is shown, meaning it and all its ancestors
     * are visible and attached.
     */
    static View shownPin(View view) {
        if (view.getId() == R.id.tvPinScoreBtn && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View pin = shownPin(((ViewGroup) view).getChildAt(i));
                if (pin != null) {
                    return pin;
                }
            }
        }
        return null;
    }

    /**
     * Formats the last innings as total/wickets (overs); for example 182, 6 and 20.0 give "182/6
     * (20.0)".
     */
    static String score(JsonObject match) {
        JsonArray innings = match.getAsJsonArray("innings");
        JsonObject last = innings.get(innings.size() - 1).getAsJsonObject();
        return last.get("total").getAsString() + "/" + last.get("wickets").getAsString() + " (" + last.get("overs").getAsString() + ")";
    }

    @Test
    public void thePinShowsTheLiveScoreAtEachPollUntilTheMatchIsNoLongerLive() throws Exception {
        stub = new CricketStub(folder.getRoot().toPath());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, stub.splashToHome()).setup().get();
        // Grants permission to draw over other apps before the pin is tapped.
        ShadowSettings.setCanDrawOverlays(true);
        await(() -> shownPin(home.getWindow().getDecorView()) != null);
        shownPin(home.getWindow().getDecorView()).performClick();

        Intent started = shadowOf(home.getApplication()).getNextStartedService();
        JsonObject feed = stub.cricket();
        JsonObject match = feed.getAsJsonArray("live").get(0).getAsJsonObject();
        assertEquals(ScoreFloatingWidgetService.class.getName(), started.getComponent().getClassName());
        assertEquals(match.get("matchId").getAsString(), started.getStringExtra("matchId"));

        // Builds the service from the very intent the click started, so it receives the same
        // matchId extra.
        ScoreFloatingWidgetService service = Robolectric.buildService(ScoreFloatingWidgetService.class, started).create().startCommand(0, 1).get();
        assertNotNull(service.overlayView);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        String first = score(match);
        // The first poll runs asynchronously, so this waits until the shown score matches the
        // feed's last innings.
        await(() -> first.equals(service.homeScoreText.getText().toString()));
        assertEquals(service.getString(R.string.live_txt), service.liveText.getText().toString());
        // The equation names the teams by their short names.
        JsonArray innings = match.getAsJsonArray("innings");
        JsonObject last = innings.get(innings.size() - 1).getAsJsonObject();
        // Rebuilds the expected status by replacing each team's full name with its short name, the
        // same way the service is expected to.
        String equation = match.getAsJsonObject("matchdetail").get("equation").getAsString();
        for (JsonElement team : match.getAsJsonArray("teamlist")) {
            equation = equation.replace(team.getAsJsonObject().get("name_Full").getAsString(), team.getAsJsonObject().get("name_Short").getAsString());
        }
        assertEquals(equation, service.liveStatusText.getText().toString());

        // The next poll (what the service's timer runs) shows the score that the feed has now.
        last.addProperty("total", last.get("total").getAsInt() + 6);
        last.addProperty("overs", "15.1");
        stub.setCricket(feed);
        // Calls the repository directly with the service's own URL, in place of waiting for its
        // timer.
        service.scoreRepository.fetchCricketMatches(service.cricketUrl);
        String next = score(match);
        await(() -> next.equals(service.homeScoreText.getText().toString()));

        // Once the match has left the live list, the next poll stops the service.
        feed.getAsJsonArray("results").add(feed.getAsJsonArray("live").remove(0));
        stub.setCricket(feed);
        service.scoreRepository.fetchCricketMatches(service.cricketUrl);
        await(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aSecondPinWhileAScoreRunsInTheForegroundAsksBeforeReplacingIt() throws Exception {
        stub = new CricketStub(folder.getRoot().toPath());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, stub.splashToHome()).setup().get();
        ShadowSettings.setCanDrawOverlays(true);
        await(() -> shownPin(home.getWindow().getDecorView()) != null);
        // What the system lists while the pinned score's service runs in the foreground.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(home, ScoreFloatingWidgetService.class);
        running.foreground = true;
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

        shownPin(home.getWindow().getDecorView()).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Pin Live Score", shadowOf(dialog).getTitle().toString());
        // Confirms the replacement; idling the main looper then runs the stop and the new start.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The running score service is stopped first, and then a new one starts for the first live
        // match.
        assertEquals(ScoreFloatingWidgetService.class.getName(), shadowOf(home.getApplication()).getNextStoppedService().getComponent().getClassName());
        Intent started = shadowOf(home.getApplication()).getNextStartedService();
        assertEquals(stub.cricket().getAsJsonArray("live").get(0).getAsJsonObject().get("matchId").getAsString(), started.getStringExtra("matchId"));
    }
}
