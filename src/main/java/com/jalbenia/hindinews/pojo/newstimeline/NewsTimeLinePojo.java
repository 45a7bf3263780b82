/*
 * Gson fills content from the "content" key of the timeline response, alongside whatever ApiStatus
 * declares. content stays null when the key is absent.
 */
package com.jalbenia.hindinews.pojo.newstimeline;

import com.google.gson.annotations.SerializedName;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

/**
 * Response of the news timeline: its items grouped by date.
 */
public class NewsTimeLinePojo extends ApiStatus {

    @SerializedName("content")
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }
}
