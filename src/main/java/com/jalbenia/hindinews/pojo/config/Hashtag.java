/*
 * One hashtag entry from AppConfig's "hashtags" list, holding a display name, a section ID, a type
 * and a URL, all as Strings. Gson fills it by the JSON keys. The Parcel stores the four strings in
 * declaration order, the Parcel constructor reads them back in that same order, and null strings
 * come back as null.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Hashtag implements Parcelable {

    @SerializedName("displayName")
    private String displayName;
    @SerializedName("sectionID")
    private String sectionID;
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSectionID() {
        return sectionID;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public static final Creator<Hashtag> CREATOR = new Creator<Hashtag>() {
        @Override
        public Hashtag createFromParcel(Parcel parcel) {
            return new Hashtag(parcel);
        }

        @Override
        public Hashtag[] newArray(int i) {
            return new Hashtag[i];
        }
    };

    public Hashtag() {
    }

    /**
     * All four values are Strings, so reordering the reads or the writes on one side only would
     * swap values between fields without any error.
     */
    public Hashtag(Parcel in) {
        displayName=in.readString();
        sectionID=in.readString();
        type=in.readString();
        url=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // AppConfig parcels the whole list with writeTypedList, which calls this method for each
        // entry.
        parcel.writeString(displayName);
        parcel.writeString(sectionID);
        parcel.writeString(type);
        parcel.writeString(url);
    }
}
