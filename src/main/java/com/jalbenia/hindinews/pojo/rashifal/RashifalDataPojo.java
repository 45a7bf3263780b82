/*
 * Holds one entry inside a RashifalPojo: a date, a text and a display name, read by Gson and
 * parcelled as three strings in that order. RashifalPojo rebuilds its list of these through
 * CREATOR, so the order in writeToParcel and in the Parcel constructor must match.
 */
package com.jalbenia.hindinews.pojo.rashifal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RashifalDataPojo implements Parcelable {
    @SerializedName("date")
    private String date;

    @SerializedName("text")
    private String text;

    /**
     * Gson fills this field from either a "displayName" or a "type" key. Responses that use either
     * key therefore reach the same field and the same getDisplayName getter, with no separate
     * handling.
     */
    @SerializedName(value = "displayName", alternate = "type")
    private String displayName;

    public RashifalDataPojo(Parcel parcel) {
        date = parcel.readString();
        text = parcel.readString();
        displayName = parcel.readString();
    }

    public static final Creator<RashifalDataPojo> CREATOR = new Creator<RashifalDataPojo>() {
        @Override
        public RashifalDataPojo createFromParcel(Parcel parcel) {
            return new RashifalDataPojo(parcel);
        }

        @Override
        public RashifalDataPojo[] newArray(int i) {
            return new RashifalDataPojo[i];
        }
    };

    public String getDate() {
        return date;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getText() {
        return text;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(date);
        parcel.writeString(text);
        parcel.writeString(displayName);
    }
}
