/*
 * News story record used in section lists, stored through ORMLite with itemId as its key. It can
 * also be built from a search hit or from a push message. getPublishedDate formats the raw date
 * once and caches it in timeElasped. isPNStory marks an instance as coming from a push
 * notification.
 */
package com.ht.news.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ht.news.utils.Utils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * This class corresponding to each item of a list in story section.
 */

@DatabaseTable
public class SectionStory extends BaseItem {

    /**
     * Named storyId in code but mapped to itemId both as the JSON key and as the column name, so
     * it is the primary key.
     */
    @SerializedName("itemId")
    @DatabaseField(id = true, columnName = "itemId")
    public String storyId;

    @DatabaseField
    public String contentType;

    @DatabaseField
    public String publishedDate;

    @DatabaseField
    public String headLine;

    @DatabaseField
    public String shortDescription;

    @DatabaseField
    public String thumbImage;

    @DatabaseField
    public String mediumRes;

    /**
     * Not a column, so stored stories read back with it null.
     */
    public String sectionID;

    @DatabaseField
    public String detailFeedURL;

    /**
     * The websiteURL key fills webSiteUrl, whose name differs in case.
     */
    @DatabaseField
    @SerializedName("websiteURL")
    public String webSiteUrl;

    /**
     * Not persisted; it is only populated from the deserialized feed.
     */
    public String wallpaperLarge;

    /**
     * Defaults to false and is not a column, so it never survives storage.
     */
    public boolean isPNStory = false;
    /**
     * Marked as a column yet transient, so Gson skips it while the table declares it.
     */
    @DatabaseField
    public transient String timeElasped;


    public SectionStory() {
    }

    /**
     * Copies a search hit's fields. timeElasped is set last, through getPublishedDate, so it is
     * formatted from the publishedDate just copied.
     */
    public SectionStory(SearchItem searchItem) {
        this.storyId = searchItem.itemId;
        this.contentType = searchItem.contentType;
        this.publishedDate = searchItem.publishedDate;
        this.headLine = searchItem.headLine;
        this.shortDescription = searchItem.shortDescription;
        this.thumbImage = searchItem.thumbImage;
        this.mediumRes = searchItem.mediumRes;
        this.detailFeedURL = searchItem.detailFeedURL;
        this.webSiteUrl = searchItem.websiteURL;
        this.timeElasped = getPublishedDate();
    }

    /**
     * Builds a story from a push message: target_uri becomes the id and the title serves as both
     * headline and description. Fields the message lacks become empty strings, and contentType is
     * fixed to "News".
     */
    public SectionStory(GCMMessage msg) {
        this.storyId = msg.target_uri;
        this.contentType = "News";
        this.publishedDate = "";
        this.headLine = msg.title;
        this.shortDescription = msg.title;
        this.thumbImage = "";
        this.mediumRes = "";
        this.detailFeedURL = msg.detailedURL;
        this.webSiteUrl = "";
        // Left empty, so the first getPublishedDate call runs Utils.parseDate on the empty
        // publishedDate.
        this.timeElasped = "";
    }


    @Override
    public String getHeadLine() {
        return headLine;
    }

    @Override
    public String getShortDescription() {
        return shortDescription;
    }

    @Override
    public String getThumbImage() {
        return thumbImage;
    }

    @Override
    public String getDetailFeedURL() {
        return detailFeedURL;
    }

    @Override
    public String getWebsiteURL() {
        return webSiteUrl;
    }

    /**
     * The cache is filled only while it is empty, so an already set timeElasped is returned as is.
     */
    @Override
    public String getPublishedDate() {
        if (TextUtils.isEmpty(timeElasped)) {
            timeElasped = Utils.parseDate(publishedDate);
        }
        return timeElasped;
    }

    @Override
    public String getMediumRes() {
        return mediumRes;
    }

    @Override
    public String getStoryId() {
        return storyId;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public String getWallPaperLarge() {
        return wallpaperLarge;
    }

}
