/*
 * Holds one live blog item's headline, body and date strings as Gson reads them from the annotated
 * keys, and moves them between components as a Parcelable. The Parcel constructor and
 * writeToParcel share one field order (headline, body, date), so the two must always change
 * together.
 */
package com.jalbenia.hindinews.pojo.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveBlogPojo implements Parcelable {
    @SerializedName("live_blog_field_headline")
    private String liveBlogFieldHeadline;

    @SerializedName("live_blog_body")
    private String liveBlogBody;

    /**
     * The JSON key is "date" while the field is named liveBlogDate, and only this annotation ties
     * them together.
     */
    @SerializedName("date")
    private String liveBlogDate;

    /**
     * Reading out of the written order would not throw an error but would swap values between the
     * three strings.
     */
    public LiveBlogPojo(Parcel parcel) {
        liveBlogFieldHeadline = parcel.readString();
        liveBlogBody = parcel.readString();
        liveBlogDate = parcel.readString();
    }

    public static final Creator<LiveBlogPojo> CREATOR = new Creator<LiveBlogPojo>() {@Override
        public LiveBlogPojo createFromParcel(Parcel parcel) {
            return new LiveBlogPojo(parcel);
        }

        @Override
        public LiveBlogPojo[] newArray(int i) {
            return new LiveBlogPojo[i];
        }
    };

    public String getLiveBlogBody() {
        return liveBlogBody;
    }

    public String getLiveBlogDate() {
        return liveBlogDate;
    }

    public String getLiveBlogFieldHeadline() {
        return liveBlogFieldHeadline;
    }

    public void setLiveBlogBody(String liveBlogBody) {
        this.liveBlogBody = liveBlogBody;
    }

    public void setLiveBlogDate(String liveBlogDate) {
        this.liveBlogDate = liveBlogDate;
    }

    public void setLiveBlogFieldHeadline(String liveBlogFieldHeadline) {
        this.liveBlogFieldHeadline = liveBlogFieldHeadline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(liveBlogFieldHeadline);
        parcel.writeString(liveBlogBody);
        parcel.writeString(liveBlogDate);
    }
}
