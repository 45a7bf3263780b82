/*
 * Carries three string settings for cricket widgets: homeCricketSection, homeLiveTop and
 * cricketSectionTop. Gson reads them from JSON, and the Parcel methods pass them between
 * components in a fixed order.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CricketWidgetsConfig implements Parcelable {

    public static final Creator<CricketWidgetsConfig> CREATOR = new Creator<CricketWidgetsConfig>() {
        @Override
        public CricketWidgetsConfig createFromParcel(Parcel in) {
            return new CricketWidgetsConfig(in);
        }

        @Override
        public CricketWidgetsConfig[] newArray(int size) {
            return new CricketWidgetsConfig[size];
        }
    };

    @SerializedName("homeCricketSection")
    private String homeCricketSection;
    @SerializedName("homeLiveTop")
    private String homeLiveTop;
    @SerializedName("cricketSectionTop")
    private String cricketSectionTop;

    /**
     * Reads the three strings in writeToParcel's order. All three are strings, so a swapped order
     * would not fail; it would silently put values in the wrong fields.
     */
    public CricketWidgetsConfig(Parcel in) {
        homeCricketSection = in.readString();
        homeLiveTop = in.readString();
        cricketSectionTop = in.readString();
    }

    /**
     * No-argument constructor for Gson and callers, with all three strings starting as null.
     */
    public CricketWidgetsConfig() {

    }

    public String getCricketSectionTop() {
        return cricketSectionTop;
    }

    public void setCricketSectionTop(String cricketSectionTop) {
        this.cricketSectionTop = cricketSectionTop;
    }

    public String getHomeCricketSection() {
        return homeCricketSection;
    }

    public void setHomeCricketSection(String homeCricketSection) {
        this.homeCricketSection = homeCricketSection;
    }

    public String getHomeLiveTop() {
        return homeLiveTop;
    }

    public void setHomeLiveTop(String homeLiveTop) {
        this.homeLiveTop = homeLiveTop;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so missing values survive
        // the round trip.
        dest.writeString(homeCricketSection);
        dest.writeString(homeLiveTop);
        dest.writeString(cricketSectionTop);
    }
}
