/*
 * Holds one hashtag entry that Gson reads from the keys in the SerializedName annotations, and
 * passes it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the four strings in the same order (displayName, sectionID, type, url), because a
 * Parcel is read back by position, not by name.
 */
package com.jalbenia.hindinews.pojo.hashtag;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HashtagItemPojo implements Parcelable {

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("sectionID")
    private String sectionID;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    /**
     * Gson and callers use this empty constructor, and every field stays null until it is set or
     * deserialized.
     */
    public HashtagItemPojo() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSectionID() {
        return sectionID;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(displayName);
        parcel.writeString(sectionID);
        parcel.writeString(type);
        parcel.writeString(url);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. Swapping two reads would not
     * fail, but would silently put, say, the url value into type.
     */
    public HashtagItemPojo(Parcel parcel) {
        displayName = parcel.readString();
        sectionID = parcel.readString();
        type = parcel.readString();
        url = parcel.readString();
    }

    public static final Creator<HashtagItemPojo> CREATOR = new Creator<HashtagItemPojo>() {
        @Override
        public HashtagItemPojo createFromParcel(Parcel parcel) {
            return new HashtagItemPojo(parcel);
        }

        @Override
        public HashtagItemPojo[] newArray(int i) {
            return new HashtagItemPojo[i];
        }
    };
}
