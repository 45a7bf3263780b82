/*
 * Holds the detail block of one match: nested Match, Series and Venue objects followed by thirteen
 * string fields such as result, winning team and margin, home and away teams, toss, remaining
 * overs, day, session and status. Gson fills it by the @SerializedName keys, and it is Parcelable,
 * with the Parcel constructor reading the three nested objects and then the strings in the same
 * order writeToParcel writes them.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MatchDetail implements Parcelable {

    public static final Parcelable.Creator<MatchDetail> CREATOR = new Parcelable.Creator<MatchDetail>() {
        public MatchDetail createFromParcel(Parcel source) {
            return new MatchDetail(source);
        }

        public MatchDetail[] newArray(int size) {
            return new MatchDetail[size];
        }
    };
    /**
     * Each nested object is parcelled by writeParcelable, which records its class name so
     * readParcelable can find the CREATOR through the class loader given; a null object is written
     * as a marker and read back as null.
     */
    @SerializedName("match")
    private Match match;

    @SerializedName("series")
    private Series series;
    @SerializedName("venue")
    private Venue venue;
    @SerializedName("result")
    private String result;
    /**
     * Kept as a string here, while InningsDetail holds its statusId as an int; the key also
     * differs, "status_Id" here and "statusId" there.
     */
    @SerializedName("status_Id")
    private String statusId;
    @SerializedName("winningteam")
    private String winningteam;
    @SerializedName("winmargin")
    private String winmargin;
    /**
     * The JSON keys "team_Home" and "team_Away" differ in case and underscore from the field
     * names, so the annotations, not the names, decide what Gson reads.
     */
    @SerializedName("team_Home")
    private String teamHome;
    @SerializedName("team_Away")
    private String teamAway;
    @SerializedName("equation")
    private String equation;
    @SerializedName("tosswonby")
    private String tosswonby;
    @SerializedName("overs_Remaining")
    private String oversRemaining;
    @SerializedName("day")
    private String day;
    @SerializedName("session")
    private String session;
    @SerializedName("status")
    private String status;

    /**
     * Last field in the parcel order; a new field must be added at the same position in both the
     * Parcel constructor and writeToParcel.
     */
    @SerializedName("toss_elected_to")
    private String tossElectedTo;

    /**
     * Gson builds instances through this constructor and then sets fields by key, leaving absent
     * ones null.
     */
    public MatchDetail() {
    }

    /**
     * Nested objects come first, then result through tossElectedTo in declaration order; reading
     * one field out of step shifts every later string into the wrong field.
     */
    public MatchDetail(Parcel in) {
        match = in.readParcelable(Match.class.getClassLoader());
        series = in.readParcelable(Series.class.getClassLoader());
        venue = in.readParcelable(Venue.class.getClassLoader());
        result = in.readString();
        statusId = in.readString();
        winningteam = in.readString();
        winmargin = in.readString();
        teamHome = in.readString();
        teamAway = in.readString();
        equation = in.readString();
        tosswonby = in.readString();
        oversRemaining = in.readString();
        day = in.readString();
        session = in.readString();
        status = in.readString();
        tossElectedTo = in.readString();
    }

    public Match getMatch() {
        return match;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public Series getSeries() {
        return series;
    }

    public void setSeries(Series series) {
        this.series = series;
    }

    public Venue getVenue() {
        return venue;
    }

    public void setVenue(Venue venue) {
        this.venue = venue;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getWinningteam() {
        return winningteam;
    }

    public void setWinningteam(String winningteam) {
        this.winningteam = winningteam;
    }

    public String getWinmargin() {
        return winmargin;
    }

    public void setWinmargin(String winmargin) {
        this.winmargin = winmargin;
    }

    public String getTeamHome() {
        return teamHome;
    }

    public void setTeamHome(String teamhome) {
        this.teamHome = teamhome;
    }

    public String getTeamAway() {
        return teamAway;
    }

    public void setTeamAway(String teamaway) {
        this.teamAway = teamaway;
    }

    public String getEquation() {
        return equation;
    }

    public void setEquation(String equation) {
        this.equation = equation;
    }

    public String getTosswonby() {
        return tosswonby;
    }

    public void setTosswonby(String tosswonby) {
        this.tosswonby = tosswonby;
    }

    public String getOversRemaining() {
        return oversRemaining;
    }

    public void setOversRemaining(String oversRemaining) {
        this.oversRemaining = oversRemaining;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTossElectedTo() {
        return tossElectedTo;
    }

    public void setTossElectedTo(String tossElectedTo) {
        this.tossElectedTo = tossElectedTo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes the incoming flags through to each nested object's writeToParcel; the strings are
     * written with writeString, which keeps null values as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.match, flags);
        dest.writeParcelable(this.series, flags);
        dest.writeParcelable(this.venue, flags);
        dest.writeString(this.result);
        dest.writeString(this.statusId);
        dest.writeString(this.winningteam);
        dest.writeString(this.winmargin);
        dest.writeString(this.teamHome);
        dest.writeString(this.teamAway);
        dest.writeString(this.equation);
        dest.writeString(this.tosswonby);
        dest.writeString(this.oversRemaining);
        dest.writeString(this.day);
        dest.writeString(this.session);
        dest.writeString(this.status);
        dest.writeString(this.tossElectedTo);
    }
}
