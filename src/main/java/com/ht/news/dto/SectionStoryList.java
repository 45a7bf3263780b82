package com.ht.news.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Section story page; the sectionItems key fills sectionStory with SectionStory entries.
 */
public class SectionStoryList {
    public SectionContent content;

    public class SectionContent {
        public String sectionName;
        /**
         * Private with no accessor, so it is only set when the object is deserialized.
         */
        private String sectionUrl;

        @SerializedName("sectionItems")
        public List<SectionStory> sectionStory;
    }
}
