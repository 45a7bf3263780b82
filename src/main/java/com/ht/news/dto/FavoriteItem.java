package com.ht.news.dto;

/**
 * Favorite entry exposed as a BaseItem. imageUrl serves as the medium-resolution image, and the
 * getters without backing data return null.
 */
public class FavoriteItem extends BaseItem {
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
		// Returned as stored, with no date formatting, unlike AlbumItem and SectionStory.
		return publishedDate;
	}

	@Override
	public String getMediumRes() {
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
