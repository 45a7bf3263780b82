/*
 * Maps one JSON section of photos: Gson fills the section name, URL and list of
 * PhotoDetailItemPojo entries, and PhotoDetailContentPojo exposes it through getContent.
 */
package com.jalbenia.hindinews.pojo.photo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class photoDetailPojo {
    public ArrayList<PhotoDetailItemPojo> getSectionItems() {
        return sectionItems;
    }

    /**
     * The list stays null when the JSON has no sectionItems key and no setter call replaces it.
     */
    @SerializedName("sectionItems")
    private ArrayList<PhotoDetailItemPojo> sectionItems=null;
    @SerializedName("sectionName")
    private String sectionName;
    @SerializedName("sectionUrl")
    private String sectionUrl;

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionUrl() {
        return sectionUrl;
    }

    public void setSectionItems(ArrayList<PhotoDetailItemPojo> sectionItems) {
        this.sectionItems = sectionItems;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionUrl(String sectionUrl) {
        this.sectionUrl = sectionUrl;
    }
}
