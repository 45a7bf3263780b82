/*
 * Holds one year and its link for a city's election data, parsed by Gson from the keys "url" and
 * "year". It is parcelled as two strings, url first. ElectionCities keeps a list of these and
 * rebuilds them through CREATOR.
 */
package com.jalbenia.hindinews.pojo.election;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ElectionData implements Parcelable {

    public static final Parcelable.Creator<ElectionData> CREATOR = new Parcelable.Creator<ElectionData>() {
        @Override
        public ElectionData createFromParcel(Parcel in) {
            return new ElectionData(in);
        }

        @Override
        public ElectionData[] newArray(int size) {
            return new ElectionData[size];
        }
    };
    @SerializedName("url")
    private String url;
    @SerializedName("year")
    private String year;

    /**
     * Lets code create an empty instance and fill it through the setters; both fields stay null
     * until they are set.
     */
    public ElectionData() {

    }

    /**
     * Reads url before year, which matches the order in writeToParcel.
     */
    public ElectionData(Parcel in) {
        this.url = in.readString();
        this.year = in.readString();
    }

    public String getUrl() {
        return url;
    }

    /**
     * The year is kept as the string the JSON delivered; nothing here parses it as a number.
     */
    public String getYear() {
        return year;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.year);
    }
}
