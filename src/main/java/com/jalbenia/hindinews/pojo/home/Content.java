/*
 * Models one section of the home feed as Gson maps it: a section name, a list of SectionItem
 * blocks and a list of breaking-news BlockItem entries. All three are carried through a Parcel.
 */
package com.jalbenia.hindinews.pojo.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Content implements Parcelable {

    @SerializedName("sectionName")
    private String sectionName;

    /**
     * Both lists start null and stay null when the JSON has no such key.
     */
    @SerializedName("sectionItems")
    private List<SectionItem> sectionItems = null;

    @SerializedName("breakingItems")
    private ArrayList<BlockItem> breakingItems = null;

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    public Content() {

    }

    /**
     * Each list is created fresh before readList fills it, so neither list is null after
     * unparcelling. The class loaders let readList find the SectionItem and BlockItem classes
     * named in the stream.
     */
    public Content(Parcel in) {
        this.sectionName = in.readString();
        this.sectionItems = new ArrayList<>();
        in.readList(this.sectionItems, SectionItem.class.getClassLoader());
        this.breakingItems = new ArrayList<>();
        in.readList(this.breakingItems, BlockItem.class.getClassLoader());
    }

    public ArrayList<BlockItem> getBreakingItems() {
        return breakingItems;
    }

    public List<SectionItem> getSectionItems() {
        return sectionItems;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setBreakingItems(ArrayList<BlockItem> breakingItems) {
        this.breakingItems = breakingItems;
    }

    public void setSectionItems(List<SectionItem> sectionItems) {
        this.sectionItems = sectionItems;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here must match the constructor: name, then section items, then breaking items.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sectionName);
        dest.writeList(this.sectionItems);
        dest.writeList(this.breakingItems);
    }
}
