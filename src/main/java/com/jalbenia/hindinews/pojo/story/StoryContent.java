/*
 * Holds a story response's content as Gson reads it: section name, URL, paging strings and a
 * single BlockItem under the "sectionItems" key. As a Parcelable it writes the four strings and
 * then the item, and the Parcel constructor, reached through CREATOR, reads them back in that
 * order; StoryPojo wraps it as the response's content.
 */
package com.jalbenia.hindinews.pojo.story;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.jalbenia.hindinews.pojo.home.BlockItem;

public class StoryContent implements Parcelable {

    public static final Parcelable.Creator<StoryContent> CREATOR = new Parcelable.Creator<StoryContent>() {
        @Override
        public StoryContent createFromParcel(Parcel source) {
            return new StoryContent(source);
        }

        @Override
        public StoryContent[] newArray(int size) {
            return new StoryContent[size];
        }
    };

    /**
     * Unlike SectionContent this key maps to one BlockItem, not a list, so Gson expects a JSON
     * object rather than an array here.
     */
    @SerializedName("sectionItems")
    private BlockItem sectionItems = null;
    @SerializedName("sectionName")
    private String sectionName;
    @SerializedName("sectionUrl")
    private String sectionUrl;
    @SerializedName("totalResults")
    private String totalResults;
    @SerializedName("itemsperpage")
    private String itemsperpage;

    /**
     * Leaves every field null so the object can be filled through the setters.
     */
    public StoryContent() {
    }

    public StoryContent(Parcel in) {
        this.sectionName = in.readString();
        this.sectionUrl = in.readString();
        this.totalResults = in.readString();
        this.itemsperpage = in.readString();
        // readParcelable uses BlockItem's class loader to resolve the class name writeParcelable
        // stored, and returns null when a null item was written.
        this.sectionItems = in.readParcelable(BlockItem.class.getClassLoader());
    }

    public static Creator<StoryContent> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getItemsperpage() {
        return itemsperpage;
    }

    public BlockItem getSectionItems() {
        return sectionItems;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionUrl() {
        return sectionUrl;
    }

    public String getTotalResults() {
        return totalResults;
    }

    public void setItemsperpage(String itemsperpage) {
        this.itemsperpage = itemsperpage;
    }

    public void setSectionItems(BlockItem sectionItems) {
        this.sectionItems = sectionItems;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionUrl(String sectionUrl) {
        this.sectionUrl = sectionUrl;
    }

    public void setTotalResults(String totalResults) {
        this.totalResults = totalResults;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sectionName);
        dest.writeString(this.sectionUrl);
        dest.writeString(this.totalResults);
        dest.writeString(this.itemsperpage);
        // Writes the item's class name before its data, which is why the constructor reads it back
        // with readParcelable after the four strings.
        dest.writeParcelable(this.sectionItems, flags);
    }


}
