/*
 * Holds one top-level news section from the app configuration, filled by Gson through the
 * @SerializedName keys and passed between Android components as a Parcelable. It extends
 * SubSection, so a section carries the display name, feed and thumbnail fields plus its own flags,
 * menu settings and a list of child SubSection entries. Parcelling is layered: the Parcel
 * constructor lets SubSection read its five fields first, then reads Section's own fields, and
 * writeToParcel writes in exactly that order, so the two methods must be changed together.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Section extends SubSection implements Parcelable {

    /**
     * Rebuilds a Section through the Parcel constructor; arrays from newArray start with every
     * slot null.
     */
    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel in) {
            return new Section(in);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };
    @SerializedName("isHomeFeedURL")
    private boolean isHomeFeedURL;
    @SerializedName("isWebBasedSection")
    private boolean isWebBasedSection;

    @SerializedName("feedType")
    private String feedType;
    @SerializedName("menuType")
    private String menuType;
    @SerializedName("menuDefaultvalue")
    private String menuDefaultvalue;
    @SerializedName("localNews")
    private Integer localNews;

    /**
     * Children are parcelled through SubSection.CREATOR, so each comes back as a plain SubSection
     * with only SubSection's parcelled fields. A null list is written as a -1 count and read back
     * as null, not as an empty list.
     */
    @SerializedName("subcategory")
    private List<SubSection> subcategory = null;

    /**
     * Has no annotation, but Gson still maps it by its field name "parentPosition"; it is
     * parcelled as a plain int.
     */
    private int parentPosition;
    @SerializedName("isSectionPhotoVideo")
    private boolean isSectionPhotoVideo = false;
    @SerializedName("sectionUrl")
    private String sectionUrl;

    /**
     * Gson builds instances through this constructor, so initializers such as isSectionPhotoVideo
     * = false hold when a key is absent.
     */
    public Section() {
        super();
    }

    public Section(Parcel in) {
        super(in);
        isHomeFeedURL = in.readByte() != 0;
        isWebBasedSection = in.readByte() != 0;
        sectionID = in.readString();

        feedType = in.readString();
        menuType = in.readString();
        menuDefaultvalue = in.readString();
        localNews = (Integer) in.readValue(Integer.class.getClassLoader());

        subcategory = in.createTypedArrayList(SubSection.CREATOR);
        parentPosition = in.readInt();
        isSectionPhotoVideo = in.readByte() != 0;
        sectionUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFeedType() {
        return feedType;
    }

    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }

    public Integer getLocalNews() {
        return localNews;
    }

    public void setLocalNews(Integer localNews) {
        this.localNews = localNews;
    }

    public String getMenuDefaultvalue() {
        return menuDefaultvalue;
    }

    public void setMenuDefaultvalue(String menuDefaultvalue) {
        this.menuDefaultvalue = menuDefaultvalue;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public boolean isHomeFeedURL() {
        return isHomeFeedURL;
    }

    public void setHomeFeedURL(boolean homeFeedURL) {
        isHomeFeedURL = homeFeedURL;
    }

    public boolean isWebBasedSection() {
        return isWebBasedSection;
    }

    public void setWebBasedSection(boolean webBasedSection) {
        isWebBasedSection = webBasedSection;
    }

    public String getSectionID() {
        return sectionID;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public List<SubSection> getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(List<SubSection> subcategory) {
        this.subcategory = subcategory;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public boolean isSectionPhotoVideo() {
        return isSectionPhotoVideo;
    }

    public void setSectionPhotoVideo(boolean sectionPhotoVideo) {
        isSectionPhotoVideo = sectionPhotoVideo;
    }

    public String getSectionUrl() {
        return sectionUrl;
    }

    public void setSectionUrl(String sectionUrl) {
        this.sectionUrl = sectionUrl;
    }

    /**
     * Each field written here has a matching read at the same position in the Parcel constructor;
     * inserting or reordering one on only one side shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first: the Parcel constructor calls super(in) before reading anything, so
        // SubSection's fields lead the stream.
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (this.isHomeFeedURL ? 1 : 0));
        dest.writeByte((byte) (this.isWebBasedSection ? 1 : 0));
        dest.writeString(this.sectionID);

        dest.writeString(this.feedType);
        dest.writeString(this.menuType);
        dest.writeString(this.menuDefaultvalue);
        dest.writeValue(this.localNews);

        dest.writeTypedList(this.subcategory);
        dest.writeInt(this.parentPosition);
        dest.writeByte((byte) (this.isSectionPhotoVideo ? 1 : 0));
        dest.writeString(this.sectionUrl);
    }
}
