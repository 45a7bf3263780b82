/*
 * Album (photo gallery) record that is stored through ORMLite and also built from a search hit.
 * Columns marked with @DatabaseField are persisted, and itemId is the primary key. Callers read it
 * through the BaseItem getters. getPublishedDate turns the raw publishedDate into display text and
 * caches it in timeElasped.
 */
package com.ht.news.dto;

import android.text.TextUtils;

import com.ht.news.utils.Utils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class AlbumItem extends BaseItem {
	@DatabaseField
	public String totalImages;

	@DatabaseField
	public String albumUrl;

	/**
	 * Not annotated as a column, so it is never stored in the table, and a stored row reads back
	 * with it null.
	 */
	public String wallpaperLarge;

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
	public String detailFeedURL;

	@DatabaseField
	public String websiteURL;

	/**
	 * Holds the formatted date cache. Being transient, Java serialization and Gson skip it.
	 */
	public transient String timeElasped;


	public AlbumItem() {

	}

	/**
	 * Copies the shared fields from a search hit. The gallery URL doubles as the detail feed URL,
	 * and the image count starts at "0" because a search hit carries none. timeElasped must be set
	 * last, after publishedDate, so that getPublishedDate parses the real date.
	 */
	public AlbumItem(SearchItem searchItem) {
		totalImages = "0";
		albumUrl = searchItem.detailFeedURL;
		detailFeedURL = searchItem.detailFeedURL;
		itemId = searchItem.itemId;
		shortDescription = searchItem.shortDescription;
		contentType = searchItem.contentType;
		publishedDate = searchItem.publishedDate;
		headLine = searchItem.headLine;
		thumbImage = searchItem.thumbImage;
		mediumRes = searchItem.mediumRes;
		detailFeedURL = searchItem.detailFeedURL;
		websiteURL = searchItem.websiteURL;
		timeElasped = getPublishedDate();
	}

	@Override
	public String getHeadLine() {
		return headLine;
	}

	@Override
	public String getShortDescription() {
		// Always null through the BaseItem view; the stored shortDescription is only reachable
		// through the field.
		return null;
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
		return websiteURL;
	}

	@Override
	public String getPublishedDate() {
		// The date is parsed only while the cache is empty. If Utils.parseDate returns an empty
		// string, it is parsed again on the next call.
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
