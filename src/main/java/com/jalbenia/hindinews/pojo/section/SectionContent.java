/*
 * Holds one page of a news section as Gson reads it: the section's name, URL, paging values and
 * its BlockItem entries. As a Parcelable, writeToParcel flattens the four strings and then the
 * typed list, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order. SectionPojo wraps it as the response's content.
 */
package com.jalbenia.hindinews.pojo.section;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.jalbenia.hindinews.pojo.home.BlockItem;

import java.util.List;

public class SectionContent implements Parcelable {

    public static final Parcelable.Creator<SectionContent> CREATOR = new Parcelable.Creator<SectionContent>() {
        @Override
        public SectionContent createFromParcel(Parcel source) {
            return new SectionContent(source);
        }

        @Override
        public SectionContent[] newArray(int size) {
            return new SectionContent[size];
        }
    };

    @SerializedName("sectionItems")
    private List<BlockItem> sectionItems = null;
    @SerializedName("sectionName")
    private String sectionName;
    @SerializedName("sectionUrl")
    private String sectionUrl;
    /**
     * Paging values are kept as the raw strings from the JSON; nothing here parses or checks them.
     */
    @SerializedName("totalResults")
    private String totalResults;
    @SerializedName("itemsperpage")
    private String itemsperpage;

    /**
     * Leaves every field null so the object can be filled through the setters.
     */
    public SectionContent() {
    }

    public SectionContent(Parcel in) {
        this.sectionName = in.readString();
        this.sectionUrl = in.readString();
        this.totalResults = in.readString();
        this.itemsperpage = in.readString();
        // The list is read last because writeToParcel writes it last; BlockItem.CREATOR rebuilds
        // each element, and a null list written by writeTypedList comes back as null.
        this.sectionItems = in.createTypedArrayList(BlockItem.CREATOR);
    }

    /**
     * Returns the same static CREATOR instance on each call.
     */
    public static Creator<SectionContent> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getItemsperpage() {
        return itemsperpage;
    }

    public List<BlockItem> getSectionItems() {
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

    public void setSectionItems(List<BlockItem> sectionItems) {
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
        dest.writeTypedList(this.sectionItems);
    }


}
