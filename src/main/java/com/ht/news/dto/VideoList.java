package com.ht.news.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Video list page; the sectionItems key fills videoItemList with VideoItem entries.
 */
public class VideoList {
    public VideoContent content;

    public class VideoContent {
        public String sectionName;

        public String sectionUrl;

        @SerializedName("sectionItems")
        public List<VideoItem> videoItemList;
    }
}
