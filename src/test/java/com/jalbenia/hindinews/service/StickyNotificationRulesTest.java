/*
 * Drives StickyNotificationWidgetService directly instead of through a start intent. The setup
 * fills the fields the score code reads. The feed helper builds a one-match live response as JSON
 * and parses it with Gson. One test renders the posted foreground notification's big view and
 * reads its TextViews. The other hands a feed to CricketDataCallback. The shared matchId "t1"
 * links the two tests: the first feeds that same id and the second a different one.
 */
package com.jalbenia.hindinews.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import callback.CricketDataCallback;

import com.google.gson.Gson;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.CricketConfig;
import com.jalbenia.hindinews.pojo.cricket.CricketMatchesResponsePOJO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sticky notification's Test-match scores, and its end when the match is no longer live. */
@RunWith(RobolectricTestRunner.class)
public class StickyNotificationRulesTest {
    private StickyNotificationWidgetService service;

    @Before
    public void createService() {
        // create() runs only onCreate and never onStartCommand, so matchId and cricketConfig are
        // assigned by hand right after.
        service = Robolectric.buildService(StickyNotificationWidgetService.class).create().get();
        service.matchId = "t1";
        service.cricketConfig = new CricketConfig();
    }

    static CricketMatchesResponsePOJO feed(String matchId) {
        // The first innings is team 4 (home, IND) with 450 for 7, declared, in 120.0 overs. The
        // second is team 1 (away, AUS) with 120 for 2 and no isdeclared key, so only the home
        // score should carry the d marker.
        String json = "{\"live\":[{\"matchId\":\"" + matchId + "\",\"matchdetail\":{\"match\":{\"type\":\"Test\",\"number\":\"1st Test\"},"
                + "\"venue\":{\"name\":\"Lord's\"},\"team_Home\":\"4\",\"team_Away\":\"1\",\"equation\":\"Australia trail by 330 runs\"},"
                + "\"teamlist\":[{\"team_Id\":\"4\",\"name_Short\":\"IND\"},{\"team_Id\":\"1\",\"name_Short\":\"AUS\"}],"
                + "\"innings\":[{\"number\":\"First\",\"battingteam\":\"4\",\"total\":\"450\",\"wickets\":\"7\",\"overs\":\"120.0\",\"isdeclared\":true},"
                + "{\"number\":\"Second\",\"battingteam\":\"1\",\"total\":\"120\",\"wickets\":\"2\",\"overs\":\"35.4\"}]}]}";
        return new Gson().fromJson(json, CricketMatchesResponsePOJO.class);
    }

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void aDeclaredTestInningsShowsItsScoreWithD() {
        service.testMatch = true;
        StickyNotificationWidgetService.updateNotification(service, feed("t1").getLiveMatches().get(0), null, null);

        // bigContentView is a RemoteViews, and apply inflates it into a real view tree so its
        // TextViews can be read; the FrameLayout is only the parent it inflates against.
        View card = shadowOf(service).getLastForegroundNotification().bigContentView.apply(service, new FrameLayout(service));
        // The home team fills the A views: total 450 and wickets 7 give 450/7, and isdeclared true
        // appends d.
        assertEquals("450/7d", text(card, R.id.txtTeamAScore));
        assertEquals("(120.0)", text(card, R.id.txtTeamAOvers));
        // The away innings has no isdeclared key, so its score stays plain: 120 and 2 give 120/2.
        assertEquals("120/2", text(card, R.id.txtTeamBScore));
        assertEquals("Australia trail by 330 runs", text(card, R.id.txtMatchInfo));
    }

    @Test
    public void aPollWithoutTheMatchAmongTheLiveOnesStopsTheService() {
        // The feed's only live match is "other", not the service's "t1", so the callback is
        // expected to make the service stop itself.
        new CricketDataCallback(service).onChanged(feed("other"));

        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
