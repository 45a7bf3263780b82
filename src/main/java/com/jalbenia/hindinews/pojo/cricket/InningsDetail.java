/*
 * Describes one innings of a match, with total, allotted overs, innings number, wickets, overs and
 * batting team held as the raw strings Gson reads, plus follow-on and declared flags and an
 * integer status id. Plain setters and chainable with* methods both change the same fields. It is
 * Parcelable, with the Parcel constructor reading the nine fields in the order writeToParcel
 * writes them.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InningsDetail implements Parcelable {

    public static final Parcelable.Creator<InningsDetail> CREATOR = new Parcelable.Creator<InningsDetail>() {
        public InningsDetail createFromParcel(Parcel source) {
            return new InningsDetail(source);
        }

        public InningsDetail[] newArray(int size) {
            return new InningsDetail[size];
        }
    };
    /**
     * Read from the "total" key; the getter, setter and withTotal use the name total rather than
     * totalRuns.
     */
    @SerializedName("total")
    private String totalRuns;

    @SerializedName("allottedOvers")
    private String allottedOvers;

    @SerializedName("number")
    private String number;

    @SerializedName("wickets")
    private String wickets;

    @SerializedName("overs")
    private String overs;

    @SerializedName("battingteam")
    private String battingteam;

    /**
     * Parcelled as one byte each, 1 for true and 0 for false; the reader treats any non-zero byte
     * as true.
     */
    @SerializedName("hasFollowedOn")
    private boolean hasFollowedOn = false;
    @SerializedName("isdeclared")
    private boolean isDeclared = false;
    /**
     * An int, unlike the string statusId in MatchDetail, so an absent "statusId" key leaves it at
     * 0.
     */
    @SerializedName("statusId")
    private int statusId;

    public InningsDetail() {
    }

    /**
     * The two booleans follow the six strings and the int comes last; this order must match
     * writeToParcel exactly, or later values are read from the wrong position.
     */
    public InningsDetail(Parcel in) {
        totalRuns = in.readString();
        allottedOvers = in.readString();
        number = in.readString();
        wickets = in.readString();
        overs = in.readString();
        battingteam = in.readString();
        hasFollowedOn = in.readByte() != 0;
        isDeclared = in.readByte() != 0;
        statusId = in.readInt();
    }

    public boolean isDeclared() {
        return isDeclared;
    }

    public void setDeclared(boolean declared) {
        isDeclared = declared;
    }

    /**
     * Returns false when the "hasFollowedOn" key was absent, since Gson uses the no-arg
     * constructor and the initializer leaves it false.
     */
    public boolean isHasFollowedOn() {
        return hasFollowedOn;
    }

    public void setHasFollowedOn(boolean hasFollowedOn) {
        this.hasFollowedOn = hasFollowedOn;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getTotal() {
        return totalRuns;
    }

    public void setTotal(String total) {
        this.totalRuns = total;
    }

    /**
     * Sets the field on this same object and returns it, so calls can be chained, for example new
     * InningsDetail().withTotal("250").withWickets("7"); no copy is made.
     */
    public InningsDetail withTotal(String total) {
        this.totalRuns = total;
        return this;
    }

    public String getAllottedOvers() {
        return allottedOvers;
    }

    public void setAllottedOvers(String allottedOvers) {
        this.allottedOvers = allottedOvers;
    }

    public InningsDetail withAllottedOvers(String allottedOvers) {
        this.allottedOvers = allottedOvers;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public InningsDetail withNumber(String number) {
        this.number = number;
        return this;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public InningsDetail withWickets(String wickets) {
        this.wickets = wickets;
        return this;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public InningsDetail withOvers(String overs) {
        this.overs = overs;
        return this;
    }

    public String getBattingteam() {
        return battingteam;
    }

    public void setBattingteam(String battingteam) {
        this.battingteam = battingteam;
    }

    public InningsDetail withBattingteam(String battingteam) {
        this.battingteam = battingteam;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalRuns);
        dest.writeString(this.allottedOvers);
        dest.writeString(this.number);
        dest.writeString(this.wickets);
        dest.writeString(this.overs);
        dest.writeString(this.battingteam);
        dest.writeByte((byte) (this.hasFollowedOn ? 1 : 0));
        dest.writeByte((byte) (this.isDeclared ? 1 : 0));
        dest.writeInt(this.statusId);
    }
}
