/*
 * Holds one live match: its match detail, teams, innings, id, series short name, toss choice and
 * super-over data, read by Gson by key and passed on as a Parcelable. The only constructor takes a
 * Parcel and reads the fields in the order writeToParcel writes them, matchId first and the single
 * superover last.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveMatchesPOJO implements Parcelable {

    public static final Parcelable.Creator<LiveMatchesPOJO> CREATOR = new Parcelable.Creator<LiveMatchesPOJO>() {
        public LiveMatchesPOJO createFromParcel(Parcel source) {
            return new LiveMatchesPOJO(source);
        }

        public LiveMatchesPOJO[] newArray(int size) {
            return new LiveMatchesPOJO[size];
        }
    };
    @SerializedName("matchdetail")
    private MatchDetail matchDetail;

    @SerializedName("teamlist")
    private List<TeamDetail> teamDetails = null;
    @SerializedName("innings")
    private List<InningsDetail> inningsDetails = null;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("seriesshortname")
    private String seriesShortName;

    /**
     * Uses the same "toss_elected_to" key that MatchDetail maps to tossElectedTo, but at this
     * object's own level.
     */
    @SerializedName("toss_elected_to")
    private String tossSelection;

    /**
     * Both the "superovers" list and the single "superover" object are kept; each is parcelled on
     * its own, the list by writeTypedList and the object by writeParcelable, so either may be
     * null.
     */
    @SerializedName("superovers")
    private List<Superover> superovers;
    @SerializedName("superover")
    private Superover superover;

    /**
     * With no no-argument constructor, Gson creates instances without running any constructor, so
     * field initializers do not run and every field keeps Java's default until a key sets it.
     */
    public LiveMatchesPOJO(Parcel in) {
        matchId = in.readString();
        seriesShortName = in.readString();
        tossSelection = in.readString();
        // readParcelable needs the class loader to find MatchDetail's CREATOR; writeParcelable
        // stores the class name first and writes a null object as a null marker, so a missing
        // match detail comes back null.
        matchDetail = in.readParcelable(MatchDetail.class.getClassLoader());

        teamDetails = in.createTypedArrayList(TeamDetail.CREATOR);
        inningsDetails = in.createTypedArrayList(InningsDetail.CREATOR);

        superovers = in.createTypedArrayList(Superover.CREATOR);
        superover = in.readParcelable(Superover.class.getClassLoader());
    }

    public MatchDetail getMatchDetail() {
        return matchDetail;
    }

    public void setMatchDetail(MatchDetail matchDetail) {
        this.matchDetail = matchDetail;
    }

    public List<TeamDetail> getTeamDetails() {
        return teamDetails;
    }

    public void setTeamDetails(List<TeamDetail> teamDetails) {
        this.teamDetails = teamDetails;
    }

    public List<InningsDetail> getInningsDetails() {
        return inningsDetails;
    }

    public void setInningsDetails(List<InningsDetail> inningsDetails) {
        this.inningsDetails = inningsDetails;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getSeriesShortName() {
        return seriesShortName;
    }

    public void setSeriesShortName(String seriesShortName) {
        this.seriesShortName = seriesShortName;
    }

    public String getTossSelection() {
        return tossSelection;
    }

    public void setTossSelection(String tossSelection) {
        this.tossSelection = tossSelection;
    }

    public List<Superover> getSuperovers() {
        return superovers;
    }

    public void setSuperovers(List<Superover> superovers) {
        this.superovers = superovers;
    }

    public Superover getSuperover() {
        return superover;
    }

    public void setSuperover(Superover superover) {
        this.superover = superover;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested objects are written with the incoming flags, and lists with writeTypedList, which
     * writes a -1 count for a null list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads
        dest.writeString(this.matchId);
        dest.writeString(this.seriesShortName);
        dest.writeString(this.tossSelection);
        dest.writeParcelable(this.matchDetail, flags);
        dest.writeTypedList(this.teamDetails);
        dest.writeTypedList(this.inningsDetails);
        dest.writeTypedList(this.superovers);
        dest.writeParcelable(this.superover, flags);
    }
}
