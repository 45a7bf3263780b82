package com.ht.news.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification timeline: content holds items grouped by date string, and each date holds its own
 * list of story entries. Lists start empty.
 */
public class NotificationTimeline {
    public Content content;

    public class Item {
        public String date;
        public List<SectionItem> sectionItems = new ArrayList<SectionItem>();
    }

    public class Content {

        public String sectionName;

        /**
         * Boxed Integer, so it stays null when no value is set.
         */
        public Integer newsTimeline;


        public String sectionUrl;

        public List<Item> item = new ArrayList<NotificationTimeline.Item>();
    }

    public class SectionItem {
        public String wallpaperLarge;

        public String headLine;

        public String itemId;

        public String publishedDate;

        public String contentType;

        public String shortDescription;

        public String detailFeedURL;

        public String thumbImage;

        public String type;

        public String websiteURL;

        public String mediumRes;
    }

}
