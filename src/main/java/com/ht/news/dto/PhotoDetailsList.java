package com.ht.news.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Photo detail page, whose sectionItems key fills photosList with Photos entries. Each Photos
 * exposes its fields through the BaseItem getters, so photos can share code written for stories.
 */
public class PhotoDetailsList {
	public PhotoDetailsContent content;

	public class PhotoDetailsContent {
		public String sectionName;
		@SerializedName("sectionItems")
		public List<Photos> photosList;

	}

	/**
	 * Non-static inner class; instances belong to an enclosing PhotoDetailsList.
	 */
	public class Photos extends BaseItem {

		public String contentType;
		public String shortDescription;
		public String headLine;
		public String publishedDate;
		public String itemId;
		public String websiteURL;
		public String highRes;
		public String agencyName;
		public String wallpaperLarge;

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
			return null;
		}

		@Override
		public String getDetailFeedURL() {
			// Always null; a photo carries no detail feed.
			return null;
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
			// Returns highRes, so code asking for the medium image gets the high-resolution one.
			return highRes;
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
			// Returns null even though the wallpaperLarge field exists.
			return null;
		}
	}
}
