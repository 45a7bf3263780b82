/*
 * Describes one story in a widget list, with Gson filling id, text, dates, section, flag and rank
 * from JSON and an embedded RelatedNewsImagePOJO for its image. writeToParcel and the Parcel
 * constructor handle eleven values in the same fixed sequence, mixing a long, strings, a nested
 * Parcelable, a byte-encoded boolean and an int. The reader must therefore use the same typed call
 * at each position. DeWidgetResponse rebuilds lists of these through CREATOR.
 */
package com.jalbenia.hindinews.pojo.rfu;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbenia.hindinews.pojo.relatednews.RelatedNewsImagePOJO;

import com.google.gson.annotations.SerializedName;

public class WidgetItem implements Parcelable {

    public static final Creator<WidgetItem> CREATOR = new Creator<WidgetItem>() {
        @Override
        public WidgetItem createFromParcel(Parcel in) {
            return new WidgetItem(in);
        }

        @Override
        public WidgetItem[] newArray(int size) {
            return new WidgetItem[size];
        }
    };

    /**
     * Primitive fields such as this one, premiumStory and rank stay at 0 or false when the JSON
     * omits them, while the string fields stay null.
     */
    @SerializedName("storyId")
    private long storyId;

    @SerializedName("headline")
    private String headline;

    @SerializedName("shortDescription")
    private String summary;

    /**
     * The JSON key imageObject maps to RelatedNewsImagePOJO, so only its "h_s1" URL is read from
     * that object.
     */
    @SerializedName("imageObject")
    private RelatedNewsImagePOJO images;

    @SerializedName("storyURL")
    private String webUrl;

    @SerializedName("publishDate")
    private String publishDate;

    @SerializedName("modifiedDate")
    private String modifiedDate;

    @SerializedName("sectionName")
    private String sectionName;

    @SerializedName("sectionURL")
    private String sectionUrl;

    @SerializedName("premiumStory")
    private boolean premiumStory;

    @SerializedName("rank")
    private int rank;

    public WidgetItem() {
    }

    public String getHeadline() {
        return headline;
    }

    public RelatedNewsImagePOJO getImages() {
        return images;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public int getRank() {
        return rank;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionUrl() {
        return sectionUrl;
    }

    public long getStoryId() {
        return storyId;
    }

    public String getSummary() {
        return summary;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isPremiumStory() {
        return premiumStory;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setImages(RelatedNewsImagePOJO images) {
        this.images = images;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPremiumStory(boolean premiumStory) {
        this.premiumStory = premiumStory;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionUrl(String sectionUrl) {
        this.sectionUrl = sectionUrl;
    }

    public void setStoryId(long storyId) {
        this.storyId = storyId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.storyId);
        dest.writeString(this.headline);
        dest.writeString(this.summary);
        // writeParcelable stores the class name before the image's own data, or a null marker when
        // images is null, so the reader can rebuild the right type or return null.
        dest.writeParcelable(this.images, flags);
        dest.writeString(this.webUrl);
        dest.writeString(this.publishDate);
        dest.writeString(this.modifiedDate);
        dest.writeString(this.sectionName);
        dest.writeString(this.sectionUrl);
        // The boolean goes out as a single byte, 1 for true and 0 for false, and the constructor
        // maps any nonzero byte back to true.
        dest.writeByte(this.premiumStory ? (byte) 1 : (byte) 0);
        dest.writeInt(this.rank);
    }

    public WidgetItem(Parcel in) {
        this.storyId = in.readLong();
        this.headline = in.readString();
        this.summary = in.readString();
        // The class loader of RelatedNewsImagePOJO lets the parcel resolve the class name that
        // writeParcelable wrote.
        this.images = in.readParcelable(RelatedNewsImagePOJO.class.getClassLoader());
        this.webUrl = in.readString();
        this.publishDate = in.readString();
        this.modifiedDate = in.readString();
        this.sectionName = in.readString();
        this.sectionUrl = in.readString();
        this.premiumStory = in.readByte() != 0;
        this.rank = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
