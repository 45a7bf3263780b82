/*
 * Holds three download links that Gson fills from the JSON keys "ht", "lm" and "healthshot", and
 * lets them pass between Android components inside a Parcel. A Parcel is read back by position,
 * not by name. So the Parcel constructor must read the three strings in the same order that
 * writeToParcel writes them.
 */
package com.jalbenia.hindinews.pojo.crossapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CrossAppDownloadURLs implements Parcelable {

    /**
     * Android finds this factory through the exact field name CREATOR when it unparcels the
     * object. Each instance is rebuilt through the Parcel constructor.
     */
    public static final Creator<CrossAppDownloadURLs> CREATOR = new Parcelable.Creator<CrossAppDownloadURLs>() {
        @Override
        public CrossAppDownloadURLs createFromParcel(Parcel in) {
            return new CrossAppDownloadURLs(in);
        }

        @Override
        public CrossAppDownloadURLs[] newArray(int size) {
            return new CrossAppDownloadURLs[size];
        }

    };
    @SerializedName("ht")
    private String HTDownloadURL;
    @SerializedName("lm")
    private String LMDownloadURL;
    @SerializedName("healthshot")
    private String HealthshotDownloadURL;

    /**
     * Reads HT, then LM, then Healthshot, which is the order writeToParcel uses. If two lines are
     * swapped here, nothing fails; the URLs simply land in the wrong fields.
     */
    public CrossAppDownloadURLs(Parcel in) {
        HTDownloadURL = in.readString();
        LMDownloadURL = in.readString();
        HealthshotDownloadURL = in.readString();
    }


    public String getHTDownloadURL() {
        return HTDownloadURL;
    }

    public String getHealthshotDownloadURL() {
        return HealthshotDownloadURL;
    }

    public String getLMDownloadURL() {
        return LMDownloadURL;
    }

    public void setHTDownloadURL(String HTDownloadURL) {
        this.HTDownloadURL = HTDownloadURL;
    }

    public void setHealthshotDownloadURL(String healthshotDownloadURL) {
        HealthshotDownloadURL = healthshotDownloadURL;
    }

    public void setLMDownloadURL(String LMDownloadURL) {
        this.LMDownloadURL = LMDownloadURL;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(HTDownloadURL);
        dest.writeString(LMDownloadURL);
        dest.writeString(HealthshotDownloadURL);
    }

    @Override
    public int describeContents() {
        // Returns zero because only plain strings are written and no file descriptors.
        return 0;
    }
}
