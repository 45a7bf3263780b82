/*
 * Holds one image URL taken from the JSON key "h_s1" and carries it across a Parcel as a single
 * string. RelatedNewsPOJO keeps a list of these, and WidgetItem embeds one as its image, restoring
 * it through CREATOR or this class's loader.
 */
package com.jalbenia.hindinews.pojo.relatednews;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RelatedNewsImagePOJO implements Parcelable {

    public static final Creator<RelatedNewsImagePOJO> CREATOR = new Creator<RelatedNewsImagePOJO>() {
        @Override
        public RelatedNewsImagePOJO createFromParcel(Parcel in) {
            return new RelatedNewsImagePOJO(in);
        }

        @Override
        public RelatedNewsImagePOJO[] newArray(int size) {
            return new RelatedNewsImagePOJO[size];
        }
    };

    @SerializedName("h_s1")
    private String imageUrl;

    public RelatedNewsImagePOJO() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
    }

    /**
     * Must read exactly what writeToParcel wrote, which is one string that may be null.
     */
    public RelatedNewsImagePOJO(Parcel in) {
        this.imageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
