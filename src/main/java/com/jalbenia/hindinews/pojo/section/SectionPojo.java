/*
 * Top-level response for a section request: the fields inherited from ApiStatus plus the JSON
 * "content" object, which Gson reads into a SectionContent.
 */
package com.jalbenia.hindinews.pojo.section;

import com.google.gson.annotations.SerializedName;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

public class SectionPojo extends ApiStatus{
    @SerializedName("content")
    private SectionContent sectionContent;

    public SectionContent getSectionContent() {
        return sectionContent;
    }

    public void setSectionContent(SectionContent sectionContent) {
        this.sectionContent = sectionContent;
    }
}
