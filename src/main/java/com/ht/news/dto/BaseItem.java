package com.ht.news.dto;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;

/**
 * Common read interface for the feed items a list can show (stories, albums, videos, photos,
 * favorites). equals compares items by story id alone.
 */
public abstract class BaseItem {
	/**
	 * Persisted column inherited by every annotated subclass table.
	 */
	@DatabaseField
	public long favoriteCreateTime;

	public abstract String getHeadLine();

	public abstract String getShortDescription();

	public abstract String getThumbImage();

	public abstract String getDetailFeedURL();

	public abstract String getWebsiteURL();

	public abstract String getPublishedDate();

	public abstract String getMediumRes();

	public abstract String getStoryId();

	public abstract String getContentType();

	public abstract String getWallPaperLarge();

	@Override
	public boolean equals(Object obj) {
		// Two items are equal only when both ids are non-empty and match ignoring case; "ABC"
		// equals "abc". An item with an empty id is not equal even to itself.
		if (obj != null && obj instanceof BaseItem) {
			BaseItem tempObj = (BaseItem) obj;
			if (!TextUtils.isEmpty(tempObj.getStoryId()) && !TextUtils.isEmpty(getStoryId())) {
				if (tempObj.getStoryId().equalsIgnoreCase(getStoryId()))
					return true;
			}
		}
		return false;
	}
}
