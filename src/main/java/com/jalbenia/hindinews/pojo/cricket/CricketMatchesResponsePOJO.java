/*
 * Carries one cricket matches response: a timestamp plus separate lists of live, upcoming and
 * finished matches, read by Gson from the "live", "upcoming" and "results" keys. It extends
 * ApiStatus and is Parcelable, writing the timestamp and then the three lists in the order its
 * Parcel constructor reads them back.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import java.util.List;

public class CricketMatchesResponsePOJO extends ApiStatus implements Parcelable {

    public static final Parcelable.Creator<CricketMatchesResponsePOJO> CREATOR = new Parcelable.Creator<CricketMatchesResponsePOJO>() {
        public CricketMatchesResponsePOJO createFromParcel(Parcel source) {
            return new CricketMatchesResponsePOJO(source);
        }

        public CricketMatchesResponsePOJO[] newArray(int size) {
            return new CricketMatchesResponsePOJO[size];
        }
    };
    @SerializedName("timestamp")
    private String timestamp;

    /**
     * Each list may be null when its key is absent; writeTypedList writes a null list as a -1
     * count and createTypedArrayList turns that back into null, so callers must check for null
     * rather than only for empty.
     */
    @SerializedName("live")
    private List<LiveMatchesPOJO> liveMatches = null;
    @SerializedName("upcoming")
    private List<UpcomingMatchesPOJO> upcomingMatches = null;

    @SerializedName("results")
    private List<MatchResultPOJO> matchesResult = null;

    public CricketMatchesResponsePOJO() {
    }

    /**
     * Reads only this class's four fields, in the order writeToParcel writes them; each list is
     * rebuilt through its element type's CREATOR.
     */
    public CricketMatchesResponsePOJO(Parcel in) {
        timestamp = in.readString();
        liveMatches = in.createTypedArrayList(LiveMatchesPOJO.CREATOR);
        upcomingMatches = in.createTypedArrayList(UpcomingMatchesPOJO.CREATOR);
        matchesResult = in.createTypedArrayList(MatchResultPOJO.CREATOR);
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<LiveMatchesPOJO> getLiveMatches() {
        return liveMatches;
    }

    public void setLiveMatches(List<LiveMatchesPOJO> liveMatches) {
        this.liveMatches = liveMatches;
    }

    public List<UpcomingMatchesPOJO> getUpcomingMatches() {
        return upcomingMatches;
    }

    public void setUpcomingMatches(List<UpcomingMatchesPOJO> upcomingMatches) {
        this.upcomingMatches = upcomingMatches;
    }

    public List<MatchResultPOJO> getMatchesResult() {
        return matchesResult;
    }

    public void setMatchesResult(List<MatchResultPOJO> matchesResult) {
        this.matchesResult = matchesResult;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the fields declared here and never calls a superclass writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeTypedList(liveMatches);
        dest.writeTypedList(upcomingMatches);
        dest.writeTypedList(matchesResult);
    }
}
