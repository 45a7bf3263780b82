package com.ht.news.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Search results page; searchItems takes the sectionItems key. currentpage, itemsperpage and
 * totalResults are strings, so they must be parsed before any arithmetic.
 */
public class SearchItemList {
    public SearchContent content;

    public class SearchContent {
        public String sectionName;
        public String sectionUrl;
        public String currentpage;
        public String itemsperpage;
        public String totalResults;
        @SerializedName("sectionItems")
        public List<SearchItem> searchItems;
    }
}
