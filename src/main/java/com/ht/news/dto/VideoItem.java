/*
 * Video record stored through ORMLite with itemId as primary key. It can also be built from a
 * search hit. getPublishedDate formats publishedDate on first use only when timeElasped is empty.
 */
package com.ht.news.dto;

import android.text.TextUtils;

import com.ht.news.utils.Utils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class VideoItem extends BaseItem {

	@DatabaseField(id = true, columnName = "itemId")
	public String itemId;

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

	@DatabaseField
	public String websiteURL;

	@DatabaseField
	public String videoScript;

	/**
	 * A persisted column, so the wallpaper survives storage here, unlike in AlbumItem.
	 */
	@DatabaseField
	public String wallpaperLarge;

	@DatabaseField
	public String agencyName;

	/**
	 * Persisted column set to an empty string when built from a search hit.
	 */
	@DatabaseField
	public String bandwidth1FileName;

	/**
	 * Transient, so Gson skips it, and it carries no column annotation.
	 */
	public transient String timeElasped;

	public VideoItem() {

	}

	/**
	 * Fields a search hit lacks become empty strings. timeElasped takes the raw publishedDate, so
	 * for a hit with a date such as "X", getPublishedDate returns "X" without parsing. Only an
	 * empty date falls through to Utils.parseDate.
	 */
	public VideoItem(SearchItem searchItem) {
		bandwidth1FileName = "";
		wallpaperLarge = "";
		agencyName = "";

		videoScript = searchItem.videoScript;

		timeElasped = searchItem.publishedDate;
		itemId = searchItem.itemId;
		contentType = searchItem.contentType;
		publishedDate = searchItem.publishedDate;
		headLine = searchItem.headLine;
		shortDescription = searchItem.shortDescription;
		thumbImage = searchItem.thumbImage;
		mediumRes = searchItem.mediumRes;
		websiteURL = searchItem.websiteURL;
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
		// Always null; the class has no detail feed field.
		return null;
	}

	@Override
	public String getWebsiteURL() {
		return websiteURL;
	}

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
		return itemId;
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
