/*
 * Top-level wrapper for a story-tag API reply, which Gson decodes by placing the "content" object
 * into a StoryTagContentPojo alongside the ApiStatus fields.
 */
package com.jalbenia.hindinews.pojo.topicTag;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a story tag response.
 */
public class StoryTagResponsePOJO extends ApiStatus {

    @SerializedName("content")
    private StoryTagContentPojo content;

    public StoryTagContentPojo getContent() {
        return content;
    }

    public void setContent(StoryTagContentPojo content) {
        this.content = content;
    }
}
