/*
 * Checks that the native cricket screen, started with a match id from the CricketStub feed, shows
 * the live score card, a finished match's result, or the 404 message for an id the feed lacks.
 * Each test builds its own CricketStub over a fresh temporary folder and reads its expected values
 * from the feed JSON that the stub returns from cricket(), so the assertions follow the fixture
 * data rather than fixed strings. open() runs splashToHome, starts the activity with the id as the
 * "matchId" extra, and waits until the fragment hides its progress bar. The @After method stops
 * the stub after every test.
 */
package com.jalbenia.hindinews.ui.nativecricket;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import app.util.CommonUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalbenia.hindinews.CricketStub;
import com.jalbenia.hindinews.R;

import cricket.NativeCricketFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** NativeCricketActivity started for a match of the stub's cricket feed. */
@RunWith(RobolectricTestRunner.class)
public class NativeCricketActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private CricketStub stub;

    @After
    public void stopServer() {
        stub.stop();
    }

    NativeCricketFragment open(String matchId) throws Exception {
        stub.splashToHome();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativeCricketActivity.class).putExtra("matchId", matchId);
        // setup() takes the activity through create, start and resume, so the fragment in
        // R.id.frameLayout is attached by the time it is looked up.
        NativeCricketActivity activity = Robolectric.buildActivity(NativeCricketActivity.class, intent).setup().get();
        NativeCricketFragment fragment = (NativeCricketFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // The match loads asynchronously; checking the views before the progress bar is GONE would
        // only see the screen's loading state.
        await(() -> fragment.progressBar.getVisibility() == View.GONE);
        return fragment;
    }

    /**
     * Returns the first object in the named array whose member `key`, read as a string, equals id,
     * or null when none matches; an element without that member makes getAsString fail on Gson's
     * null. For example, byId(match, "innings", "battingteam", home) finds the innings the home
     * team batted.
     */
    static JsonObject byId(JsonObject match, String list, String key, String id) {
        for (JsonElement element : match.getAsJsonArray(list)) {
            if (id.equals(element.getAsJsonObject().get(key).getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void showsTheScoreCardOfTheLiveMatchItIsStartedFor() throws Exception {
        stub = new CricketStub(folder.getRoot().toPath());
        // The first entry of the feed's "live" array is the match under test; its "matchId" is
        // what the activity is started with.
        JsonObject match = stub.cricket().getAsJsonArray("live").get(0).getAsJsonObject();
        JsonObject detail = match.getAsJsonObject("matchdetail");
        NativeCricketFragment fragment = open(match.get("matchId").getAsString());

        assertEquals(View.VISIBLE, fragment.scoreCard.getVisibility());
        assertEquals(detail.getAsJsonObject("series").get("name").getAsString(), fragment.seriesName.getText().toString());
        assertEquals(fragment.getString(R.string.live_txt), fragment.matchStatus.getText().toString());
        String home = detail.get("team_Home").getAsString();
        JsonObject innings = byId(match, "innings", "battingteam", home);
        // Team A on the card is the home team: its full name comes from the "teamlist" entry whose
        // team_Id equals detail's team_Home.
        assertEquals(byId(match, "teamlist", "team_Id", home).get("name_Full").getAsString(), fragment.teamAName.getText().toString());
        // The score is "total/wickets (overs)": a total of 182, 4 wickets and 19.3 overs would
        // read "182/4 (19.3)".
        assertEquals(innings.get("total").getAsString() + "/" + innings.get("wickets").getAsString() + " (" + innings.get("overs").getAsString() + ")",
                fragment.teamAScore.getText().toString());
        assertEquals(detail.get("equation").getAsString(), fragment.matchInfo.getText().toString());
    }

    @Test
    public void aFinishedMatchShowsItsResult() throws Exception {
        stub = new CricketStub(folder.getRoot().toPath());
        // A match from the "results" array rather than "live", so the status shows the results
        // label and matchInfo shows the detail's "result" instead of its "equation".
        JsonObject match = stub.cricket().getAsJsonArray("results").get(0).getAsJsonObject();
        NativeCricketFragment fragment = open(match.get("matchId").getAsString());

        assertEquals(fragment.getString(R.string.cricket_match_type_results), fragment.matchStatus.getText().toString());
        assertEquals(match.getAsJsonObject("matchdetail").get("result").getAsString(), fragment.matchInfo.getText().toString());
    }

    @Test
    public void aMatchTheFeedDoesNotHoldShowsTheNotFoundMessage() throws Exception {
        stub = new CricketStub(folder.getRoot().toPath());
        // An id no match in the feed carries: the score card stays hidden and the error text gets
        // the same message CommonUtils gives for status 404.
        NativeCricketFragment fragment = open("no-such-match");

        assertEquals(View.GONE, fragment.scoreCard.getVisibility());
        assertEquals(View.VISIBLE, fragment.errorText.getVisibility());
        assertEquals(CommonUtils.getErrorMessage(404), fragment.errorText.getText().toString());
    }
}
