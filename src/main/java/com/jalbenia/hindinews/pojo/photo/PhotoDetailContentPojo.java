/*
 * Wraps a response whose JSON "content" object Gson reads into a photoDetailPojo, beside the
 * fields inherited from ApiStatus.
 */
package com.jalbenia.hindinews.pojo.photo;

import com.google.gson.annotations.SerializedName;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

public class PhotoDetailContentPojo extends ApiStatus{

    @SerializedName("content")

    private photoDetailPojo content;

    public photoDetailPojo getContent() {
        return content;
    }
}
