package com.ht.news.dto;

/**
 * Search hit that carries every BaseItem field directly. getBaseItem converts it into the concrete
 * type matching its contentType.
 */
public class SearchItem extends BaseItem {
	public String headLine;

	public String shortDescription;

	public String thumbImage;

	public String websiteURL;

	public String publishedDate;

	public String mediumRes;

	public String itemId;

	public String contentType;

	public String detailFeedURL;

	public String videoScript;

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
		return websiteURL;
	}

	@Override
	public String getPublishedDate() {
		return publishedDate;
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

	/**
	 * Switches on the exact, case-sensitive contentType. "AudioVideo" gives a VideoItem,
	 * "PhotoGallery" an AlbumItem, "News" a SectionStory, and any other value returns null. A null
	 * contentType makes the String switch throw NullPointerException.
	 */
	public BaseItem getBaseItem() {
		BaseItem item = null;

		switch (getContentType()) {
		case "AudioVideo":
			item = new VideoItem(this);
			break;

		case "PhotoGallery":
			item = new AlbumItem(this);
			break;

		case "News":
			item = new SectionStory(this);
			break;

		}
		return item;
	}

	@Override
	public String getWallPaperLarge() {
		// Always null; search hits carry no wallpaper image.
		return null;
	}
}
