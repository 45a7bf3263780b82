/*
 * Top-level response for a story request: the ApiStatus fields plus the JSON "content" object,
 * which Gson reads into a StoryContent.
 */
package com.jalbenia.hindinews.pojo.story;

import com.google.gson.annotations.SerializedName;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

public class StoryPojo extends ApiStatus{
    @SerializedName("content")
    private StoryContent sectionContent;

    public StoryContent getSectionContent() {
        return sectionContent;
    }

    public void setSectionContent(StoryContent sectionContent) {
        this.sectionContent = sectionContent;
    }
}
