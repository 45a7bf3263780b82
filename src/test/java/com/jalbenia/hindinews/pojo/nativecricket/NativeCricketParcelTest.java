/*
 * Parses the native cricket models from JSON with Gson and checks that a Parcel round trip gives
 * back equal objects, nested models included. roundTrip writes a value, rewinds the parcel,
 * rebuilds the value with the model's CREATOR and recycles the parcel.
 */
package com.jalbenia.hindinews.pojo.nativecricket;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native cricket models come back from a parcel as they went in, nested models included. */
@RunWith(RobolectricTestRunner.class)
public class NativeCricketParcelTest {

    /**
     * Writes with writeToParcel and reads with the matching creator; the data position must be
     * reset to 0 between the two, or the read would start past the written data.
     */
    static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void theQuickScoreCardKeepsItsInningsCommentaryAndSuperOvers() {
        // Covers every nested model of the quick scorecard: venue, innings, commentary overs with
        // their balls, substitutes, super over innings, run rate with partnership and last five
        // overs, fall of wickets and the upcoming match.
        String json = "{\"match_id\":\"m2\",\"series_name\":\"Summer Series\",\"venue_detail\":{\"name\":\"Eden Gardens\",\"city\":\"Kolkata\"},"
                + "\"innings\":[{\"number\":\"1\",\"batting_team\":\"4\",\"total\":\"182\",\"wickets\":\"6\",\"overs\":\"20.0\"}],"
                + "\"last_twelve_commentary\":[{\"over\":\"15\",\"runs\":\"8\",\"commentary\":[{\"ball\":\"15.1\",\"runs\":\"4\",\"commentary\":\"Four\"}]}],"
                + "\"substitute_players\":[{\"name\":\"A Sub\",\"team_id\":\"1\"}],"
                + "\"super_over\":{\"innings\":[{\"number\":\"1\",\"batting_team\":\"1\",\"total\":\"12\",\"wickets\":\"1\",\"overs\":\"1.0\"}],\"equation\":\"IND need 13\"},"
                + "\"run_rate\":{\"crr\":\"9.46\",\"partnership\":{\"runs\":\"40\",\"balls\":\"22\"},\"last5over\":{\"runs\":\"52\",\"wickets\":\"1\"}},"
                + "\"fall_of_wicket\":{\"team_id\":\"1\",\"text\":\"1-12, 2-40\"},"
                + "\"upcoming\":{\"matchId\":\"m1\",\"teama\":\"India\",\"teamb\":\"Australia\"}}";
        NativeQuickScoreCardResponse card = new Gson().fromJson(json, NativeQuickScoreCardResponse.class);

        // Relies on the model's equals, so one assertion compares the whole nested tree.
        assertEquals(card, roundTrip(card, NativeQuickScoreCardResponse.CREATOR));
    }

    @Test
    public void theFeedKeepsItsLiveInningsAndUpcomingMatches() {
        // The live match nests match detail, a team list, innings and super overs that hold their
        // own innings; upcoming is a separate list.
        String json = "{\"timestamp\":\"2024-05-14 10:00\",\"live\":[{\"matchId\":\"m2\",\"matchdetail\":{\"team_Home\":\"4\",\"team_Away\":\"1\"},"
                + "\"teamlist\":[{\"team_Id\":\"4\",\"name_Short\":\"IND\"}],"
                + "\"innings\":[{\"number\":\"First\",\"battingteam\":\"4\",\"total\":\"182\",\"wickets\":\"6\",\"overs\":\"20.0\",\"isdeclared\":false}],"
                + "\"superovers\":[{\"number\":\"1\",\"innings\":[{\"battingteam\":\"1\",\"total\":\"12\"}]}]}],"
                + "\"upcoming\":[{\"matchId\":\"m1\",\"matchdate_ist\":\"20 May 2024\",\"teama\":\"India\"}]}";
        CricketPojo feed = new Gson().fromJson(json, CricketPojo.class);

        CricketPojo copy = roundTrip(feed, CricketPojo.CREATOR);
        // Compares the lists, whose equals compares element by element through the models' own
        // equals methods.
        assertEquals(feed.getUpcoming(), copy.getUpcoming());
        assertEquals(feed.getLive().get(0).getInnings(), copy.getLive().get(0).getInnings());
        assertEquals(feed.getLive().get(0).getSuperOvers(), copy.getLive().get(0).getSuperOvers());
    }
}
