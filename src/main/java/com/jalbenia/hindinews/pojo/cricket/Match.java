/*
 * Cricket match fields, all strings. Gson fills them by the JSON keys in @SerializedName, and the
 * Parcelable form lets a Match travel between screens. The parcel constructor and writeToParcel
 * must keep the same field order.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The match itself: its format ("Test", "ODI", "T20"), its number in the series, its league and its code.
 */
public class Match implements Parcelable {

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<Match> CREATOR = new Parcelable.Creator<Match>() {
        public Match createFromParcel(Parcel source) {
            return new Match(source);
        }

        public Match[] newArray(int size) {
            return new Match[size];
        }
    };
    /**
     * The annotation fixes the JSON key, so renaming the field does not break parsing.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("number")
    private String number;
    @SerializedName("league")
    private String league;
    @SerializedName("code")
    private String code;

    /**
     * No-argument constructor for Gson to create the object before filling its fields.
     */
    public Match() {
    }

    public Match(Parcel in) {
        // Reads in writeToParcel's order: type, number, league, code. Changing either order alone
        // shifts the values into the wrong fields.
        type = in.readString();
        number = in.readString();
        league = in.readString();
        code = in.readString();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nulls are allowed; writeString and readString carry null through unchanged.
        dest.writeString(type);
        dest.writeString(number);
        dest.writeString(league);
        dest.writeString(code);
    }
}
