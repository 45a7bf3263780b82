/*
 * Carries one photo entry. Gson fills the nine string fields from JSON keys of the same names, and
 * the Parcelable methods let the entry be passed between Android components. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so both lists must change together.
 */
package com.jalbenia.hindinews.pojo.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhotoDetailItemPojo implements Parcelable{


    /**
     * Android calls this to rebuild entries from a Parcel; newArray only allocates an empty array
     * of the requested size.
     */
    public static final Creator<PhotoDetailItemPojo> CREATOR = new Creator<PhotoDetailItemPojo>() {
        @Override
        public PhotoDetailItemPojo createFromParcel(Parcel source) {
            return new PhotoDetailItemPojo(source);
        }

        @Override
        public PhotoDetailItemPojo[] newArray(int size) {
            return new PhotoDetailItemPojo[size];
        }
    };

    /**
     * Each annotation names the JSON key Gson reads into the field below; here every key matches
     * its field name.
     */
    @SerializedName("headLine")
    private String headLine;
    @SerializedName("itemId")
    private String itemId;
    @SerializedName("websiteURL")
    private String websiteURL;
    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("thumbImage")
    private String thumbImage;
    @SerializedName("publishedDate")
    private String publishedDate;
    @SerializedName("highRes")
    private String highRes;
    @SerializedName("wallpaperLarge")
    private String wallpaperLarge;
    @SerializedName("contentType")
    private String contentType;

    /**
     * Reads the nine strings in exactly the order writeToParcel wrote them; adding a field in one
     * place but not the other shifts every later value. A null written by writeString comes back
     * as null.
     */
    public PhotoDetailItemPojo(Parcel in) {
        this.headLine = in.readString();
        this.itemId = in.readString();
        this.websiteURL = in.readString();
        this.shortDescription = in.readString();
        this.thumbImage = in.readString();
        this.publishedDate = in.readString();
        this.highRes = in.readString();
        this.wallpaperLarge = in.readString();
        this.contentType = in.readString();
    }

    public String getContentType() {
        return contentType;
    }

    public String getHeadLine() {
        return headLine;
    }

    public String getHighRes() {
        return highRes;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getWallpaperLarge() {
        return wallpaperLarge;
    }

    public String getWebsiteURL() {
        return websiteURL;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setHeadLine(String headLine) {
        this.headLine = headLine;
    }

    public void setHighRes(String highRes) {
        this.highRes = highRes;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public void setWallpaperLarge(String wallpaperLarge) {
        this.wallpaperLarge = wallpaperLarge;
    }

    public void setWebsiteURL(String websiteURL) {
        this.websiteURL = websiteURL;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }



    /**
     * All fields are plain strings, so flags does not change the output; this order is the one the
     * Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headLine);
        dest.writeString(this.itemId);
        dest.writeString(this.websiteURL);
        dest.writeString(this.shortDescription);
        dest.writeString(this.thumbImage);
        dest.writeString(this.publishedDate);
        dest.writeString(this.highRes);
        dest.writeString(this.wallpaperLarge);
        dest.writeString(this.contentType);
    }
}
