/*
 * Drives the floating score widget's update callback with feeds built from one JSON template and
 * checks the text and visibility it sets on the service's views. A Robolectric service is created
 * fresh for each test with match id t1. The tests cover stumps on a Test match, a status id that
 * hides the live label, and a score hidden while the innings are empty that returns when they
 * arrive.
 */
package c.d.a.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.Gson;
import com.jalbenia.hindinews.pojo.cricket.CricketMatchesResponsePOJO;
import com.jalbenia.hindinews.service.ScoreFloatingWidgetService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The labels of the floating score: session status ids, the day of a Test, the toss line. */
@RunWith(RobolectricTestRunner.class)
public class ScoreUpdateCallbackTest {
    private ScoreFloatingWidgetService service;

    @Before
    public void createService() {
        service = Robolectric.buildService(ScoreFloatingWidgetService.class).create().get();
        // This equals the matchId written into every feed below.
        service.matchId = "t1";
    }

    /**
     * Only the match type, status id and day vary. The teams (home id 4 IND, id 1 AUS), the toss,
     * the empty equation and one innings of 250 for 3 in 70.0 overs stay fixed.
     */
    static CricketMatchesResponsePOJO feed(String type, String statusId, String day) {
        String json = "{\"live\":[{\"matchId\":\"t1\",\"matchdetail\":{\"match\":{\"type\":\"" + type + "\",\"code\":\"T1\"},"
                + "\"status_Id\":\"" + statusId + "\",\"day\":\"" + day + "\",\"team_Home\":\"4\",\"team_Away\":\"1\","
                + "\"equation\":\"\",\"tosswonby\":\"1\",\"toss_elected_to\":\"bowl\",\"status\":\"Play in progress\"},"
                + "\"teamlist\":[{\"team_Id\":\"4\",\"name_Short\":\"IND\",\"name_Full\":\"India\"},"
                + "{\"team_Id\":\"1\",\"name_Short\":\"AUS\",\"name_Full\":\"Australia\"}],"
                + "\"innings\":[{\"number\":\"First\",\"battingteam\":\"4\",\"total\":\"250\",\"wickets\":\"3\",\"overs\":\"70.0\"}]}]}";
        return new Gson().fromJson(json, CricketMatchesResponsePOJO.class);
    }

    @Test
    public void stumpsOnATestNamesTheDayAndWithoutAnEquationTheTossIsShown() {
        // Status 120 on a Test with day 3 gives the day-prefixed label. With an empty equation,
        // the status line is the toss text built from tosswonby 1, which is AUS.
        new ScoreUpdateCallback(service).onChanged(feed("Test", "120", "3"));

        assertEquals("Day 3: Stumps", service.liveText.getText().toString());
        assertEquals(View.VISIBLE, service.liveText.getVisibility());
        assertEquals("250/3 (70.0)", service.homeScoreText.getText().toString());
        assertEquals("AUS won the toss and chose to bowl", service.liveStatusText.getText().toString());
        // A valid update must leave the service running.
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void statusId114HidesTheLabelAndAOneDayMatchGetsNoDay() {
        new ScoreUpdateCallback(service).onChanged(feed("ODI", "114", "3"));

        assertEquals(View.GONE, service.liveText.getVisibility());
        assertEquals("Live", service.liveText.getText().toString());
    }

    @Test
    public void theScoreHiddenBeforeTheFirstBallComesBackWithTheFirstInnings() {
        ScoreUpdateCallback callback = new ScoreUpdateCallback(service);
        CricketMatchesResponsePOJO beforeTheFirstBall = feed("ODI", "114", "");
        // Clearing the innings models the moment before the first ball. The same callback is then
        // given a full feed, which shows that the hidden score view becomes visible again.
        beforeTheFirstBall.getLiveMatches().get(0).getInningsDetails().clear();
        callback.onChanged(beforeTheFirstBall);
        assertEquals(View.GONE, service.homeScoreText.getVisibility());

        callback.onChanged(feed("ODI", "114", ""));
        assertEquals(View.VISIBLE, service.homeScoreText.getVisibility());
        assertEquals("250/3 (70.0)", service.homeScoreText.getText().toString());
    }
}
