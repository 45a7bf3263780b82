/*
 * Holds the content of a topic-tag page as Gson decodes it: the tag's name and URL plus the list
 * of BlockItem entries shown under it. It is nested as the "content" object inside
 * StoryTagResponsePOJO.
 */
package com.jalbenia.hindinews.pojo.topicTag;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;
import com.jalbenia.hindinews.pojo.home.BlockItem;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class StoryTagContentPojo extends ApiStatus {

    @SerializedName("tagItems")
    private ArrayList<BlockItem> tagItems;
    @SerializedName("tagName")
    private String tagName;
    @SerializedName("tagUrl")
    private String tagUrl;

    /**
     * Null when the JSON has no "tagItems"; the list itself is returned, not a copy.
     */
    public ArrayList<BlockItem> getTagItems() {
        return tagItems;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void setTagItems(ArrayList<BlockItem> tagItems) {
        this.tagItems = tagItems;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }
}
