/*
 * Adds the content object to whatever ApiStatus carries, so Gson fills both from one response.
 * content stays null when the response has no "content" key.
 */
package com.jalbenia.hindinews.pojo.home;

import com.google.gson.annotations.SerializedName;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

/**
 * Response of the home feed and of search: the sections with their blocks, and breaking items.
 */
public class HomePojo extends ApiStatus {

    @SerializedName("content")
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }
}
