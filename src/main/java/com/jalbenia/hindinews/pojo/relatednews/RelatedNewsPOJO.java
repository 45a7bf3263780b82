/*
 * Models one related-news entry parsed by Gson, mixing plain strings with lists of FieldValuePOJO
 * and RelatedNewsImagePOJO, and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor form a pair: the three typed lists go first, then six
 * strings. Each side must keep the same order because a Parcel is read by position. CREATOR ties
 * the pair to the framework, which calls createFromParcel when it rebuilds the object.
 */
package com.jalbenia.hindinews.pojo.relatednews;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RelatedNewsPOJO implements Parcelable {
    public static final Creator<RelatedNewsPOJO> CREATOR = new Creator<RelatedNewsPOJO>() {
        @Override
        public RelatedNewsPOJO createFromParcel(Parcel in) {
            return new RelatedNewsPOJO(in);
        }

        @Override
        public RelatedNewsPOJO[] newArray(int size) {
            return new RelatedNewsPOJO[size];
        }
    };
    @SerializedName("nid")
    private String nid;
    /**
     * Gson maps each of these list fields from a JSON array of objects, and an absent key leaves
     * the list null.
     */
    @SerializedName("field_short_headline")
    private List<FieldValuePOJO> shortHeadline;
    @SerializedName("field_url")
    private List<FieldValuePOJO> websiteUrl;
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    @SerializedName("field_image")
    private List<RelatedNewsImagePOJO> relatedNewsImage;
    @SerializedName("detailFeedURL")
    private String detailFeedURL;
    @SerializedName("publishDate")
    private String publishDate;
    /**
     * Unlike every other field here, this one carries no @SerializedName key. It is still written and read
     * with the parcel.
     */
    private String sectionName;

    public RelatedNewsPOJO() {
    }

    public String getDetailFeedURL() {
        return detailFeedURL;
    }

    public String getNid() {
        return nid;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public List<RelatedNewsImagePOJO> getRelatedNewsImage() {
        return relatedNewsImage;
    }

    public String getSectionName() {
        return sectionName;
    }

    public List<FieldValuePOJO> getShortHeadline() {
        return shortHeadline;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<FieldValuePOJO> getWebsiteUrl() {
        return websiteUrl;
    }

    public void setDetailFeedURL(String detailFeedURL) {
        this.detailFeedURL = detailFeedURL;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setRelatedNewsImage(List<RelatedNewsImagePOJO> relatedNewsImage) {
        this.relatedNewsImage = relatedNewsImage;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setShortHeadline(List<FieldValuePOJO> shortHeadline) {
        this.shortHeadline = shortHeadline;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWebsiteUrl(List<FieldValuePOJO> websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    /**
     * The order here differs from the field declarations but matches the constructor below. Moving
     * one write without the matching read shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as a length of -1, which createTypedArrayList turns
        // back into null rather than an empty list.
        dest.writeTypedList(this.shortHeadline);
        dest.writeTypedList(this.websiteUrl);
        dest.writeTypedList(this.relatedNewsImage);
        dest.writeString(this.nid);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.detailFeedURL);
        dest.writeString(this.sectionName);
        dest.writeString(this.publishDate);
    }

    /**
     * Each createTypedArrayList call consumes one length-prefixed list written above and builds
     * its elements through the element type's CREATOR.
     */
    public RelatedNewsPOJO(Parcel in) {
        this.shortHeadline = in.createTypedArrayList(FieldValuePOJO.CREATOR);
        this.websiteUrl = in.createTypedArrayList(FieldValuePOJO.CREATOR);
        this.relatedNewsImage = in.createTypedArrayList(RelatedNewsImagePOJO.CREATOR);
        this.nid = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.detailFeedURL = in.readString();
        this.sectionName = in.readString();
        this.publishDate = in.readString();
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
