/*
 * Describes one configuration entry, a sub-category or a chosen state/city, with its display
 * names, feed and thumbnail links, and a ticked flag for the chooser. Gson fills it by the
 * @SerializedName keys, and it is also Parcelable and the base class of Section. Only displayName,
 * feedURL, displayHtml, displayHtmlurl and thumbnailURL travel through a parcel, so a parcelled
 * copy comes back with sectionID and displayNameEnglish null and itemChecked false.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubSection implements Parcelable {
    /**
     * Used by Section to restore its subcategory list; it always builds a plain SubSection.
     */
    public static final Creator<SubSection> CREATOR = new Creator<SubSection>() {
        @Override
        public SubSection createFromParcel(Parcel source) {
            return new SubSection(source);
        }

        @Override
        public SubSection[] newArray(int size) {
            return new SubSection[size];
        }
    };
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("feedURL")
    private String feedURL;
    /**
     * Held as an int; an absent "displayHtml" key leaves it at 0.
     */
    @SerializedName("displayHtml")
    private int displayHtml;
    @SerializedName("displayHtmlurl")
    private String displayHtmlurl;
    @SerializedName("thumbnailURL")
    private String thumbnailURL;
    /**
     * Declared here rather than in Section, so a chosen city (a SubSection) keeps its id too. Section
     * still parcels it after its own flags; SubSection's parcel layout leaves it out.
     */
    @SerializedName("sectionID")
    String sectionID;
    @SerializedName("displayNameEnglish")
    private String displayNameEnglish;
    /**
     * Whether the state/city chooser shows this entry ticked.
     */
    @SerializedName("itemChecked")
    private boolean itemChecked;

    /**
     * Gson builds instances through this constructor before setting fields by key.
     */
    public SubSection() {
    }

    /**
     * Reads the five fields in the order writeToParcel writes them; Section's Parcel constructor
     * calls this first and continues from where it stops, so adding a field here changes the
     * stream position for Section too.
     */
    public SubSection(Parcel in) {
        this.displayName = in.readString();
        this.feedURL = in.readString();
        this.displayHtml = in.readInt();
        this.displayHtmlurl = in.readString();
        this.thumbnailURL = in.readString();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFeedURL() {
        return feedURL;
    }

    public void setFeedURL(String feedURL) {
        this.feedURL = feedURL;
    }

    public int getDisplayHtml() {
        return displayHtml;
    }

    public void setDisplayHtml(int displayHtml) {
        this.displayHtml = displayHtml;
    }

    public String getDisplayHtmlurl() {
        return displayHtmlurl;
    }

    public void setDisplayHtmlurl(String displayHtmlurl) {
        this.displayHtmlurl = displayHtmlurl;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public String getSectionID() {
        return sectionID;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public String getDisplayNameEnglish() {
        return displayNameEnglish;
    }

    public void setDisplayNameEnglish(String displayNameEnglish) {
        this.displayNameEnglish = displayNameEnglish;
    }

    public boolean isItemChecked() {
        return itemChecked;
    }

    public void setItemChecked(boolean itemChecked) {
        this.itemChecked = itemChecked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the five fields read back in the Parcel constructor; Section calls this before
     * writing its own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayName);
        dest.writeString(this.feedURL);
        dest.writeInt(this.displayHtml);
        dest.writeString(this.displayHtmlurl);
        dest.writeString(this.thumbnailURL);
    }
}
