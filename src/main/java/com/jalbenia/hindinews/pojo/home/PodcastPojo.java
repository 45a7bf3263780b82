/*
 * Holds one podcast entry that Gson reads from JSON and that travels through Parcels. The Parcel
 * constructor reads imgurl, title and url in the same order writeToParcel writes them. Swapping
 * the order on only one side would put the picture link into the title. A string missing from the
 * JSON stays null and comes back as null after parcelling.
 */
package com.jalbenia.hindinews.pojo.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One podcast of a podcast block: its picture, title and the page that plays it.
 */
public class PodcastPojo implements Parcelable {

    /**
     * The framework looks this up under this exact name. createFromParcel hands the Parcel to the
     * constructor below.
     */
    public static final Creator<PodcastPojo> CREATOR = new Creator<PodcastPojo>() {
        @Override
        public PodcastPojo createFromParcel(Parcel source) {
            return new PodcastPojo(source);
        }

        @Override
        public PodcastPojo[] newArray(int size) {
            return new PodcastPojo[size];
        }
    };

    @SerializedName("imgurl")
    private String imgurl;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    /**
     * No-argument constructor that Gson can use before it sets the fields from the JSON.
     */
    public PodcastPojo() {
    }

    public PodcastPojo(Parcel in) {
        this.imgurl = in.readString();
        this.title = in.readString();
        this.url = in.readString();
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgurl);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }
}
