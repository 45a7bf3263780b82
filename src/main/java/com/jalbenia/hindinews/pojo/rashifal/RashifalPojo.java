/*
 * Holds a rashifal record as Gson reads it: id, url, thumbnail, display name, month, and a list of
 * RashifalDataPojo entries under "data". It parcels the five strings first and the list last. The
 * Parcel constructor reads them back in that same order and hands the list to
 * RashifalDataPojo.CREATOR, so each entry restores its own three fields.
 */
package com.jalbenia.hindinews.pojo.rashifal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RashifalPojo implements Parcelable {
    @SerializedName("id")
    private String id;

    @SerializedName("url")
    private String url;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("month")
    private String month;

    /**
     * The field stays null when the response has no "data" key, so callers of getRashifalData must
     * allow for null as well as for an empty list.
     */
    @SerializedName("data")
    private ArrayList<RashifalDataPojo> rashifalData = null;

    public RashifalPojo(Parcel parcel) {
        id = parcel.readString();
        url = parcel.readString();
        thumbnail = parcel.readString();
        displayName = parcel.readString();
        month = parcel.readString();
        // createTypedArrayList returns null when the parcel holds a null list, so a null list
        // comes through a round trip unchanged.
        rashifalData = parcel.createTypedArrayList(RashifalDataPojo.CREATOR);
    }

    public static final Creator<RashifalPojo> CREATOR = new Creator<RashifalPojo>() {
        @Override
        public RashifalPojo createFromParcel(Parcel parcel) {
            return new RashifalPojo(parcel);
        }

        @Override
        public RashifalPojo[] newArray(int i) {
            return new RashifalPojo[i];
        }
    };

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public ArrayList<RashifalDataPojo> getRashifalData() {
        return rashifalData;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setRashifalData(ArrayList<RashifalDataPojo> rashifalData) {
        this.rashifalData = rashifalData;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(url);
        parcel.writeString(thumbnail);
        parcel.writeString(displayName);
        parcel.writeString(month);
        parcel.writeTypedList(rashifalData);
    }
}
