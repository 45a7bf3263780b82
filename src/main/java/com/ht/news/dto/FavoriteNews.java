package com.ht.news.dto;

/**
 * Favorite news entry exposed as a BaseItem. headline, detailFeedUrl, publishedDate, itemId,
 * contentType and imageUrl back the getters, and the other getters return null.
 */
public class FavoriteNews extends BaseItem{
	public String itemId;
	public String detailFeedUrl;
	public String headline;
	public String publishedDate;
	public String contentType;

	public String imageUrl;

	@Override
	public String getHeadLine() {
		return headline;
	}

	@Override
	public String getShortDescription() {
		return null;
	}

	@Override
	public String getThumbImage() {
		return null;
	}

	@Override
	public String getDetailFeedURL() {
		return detailFeedUrl;
	}

	@Override
	public String getWebsiteURL() {
		return null;
	}

	@Override
	public String getPublishedDate() {
		return publishedDate;
	}

	@Override
	public String getMediumRes() {
		// imageUrl stands in as the medium-resolution image.
		return imageUrl;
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
		return null;
	}
}
