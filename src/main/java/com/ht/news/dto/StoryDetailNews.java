package com.ht.news.dto;

/**
 * Story detail reply: content.sectionItems is a single StoryContent object, not a list, holding
 * the full text and metadata.
 */
public class StoryDetailNews {
	public StoryItem content;

	public class StoryItem {
		public StoryContent sectionItems;
	}

	public class StoryContent {
		public String itemId;
		public String headLine;
		public String contentType;
		public String city;
		public String agencyName;
		/**
		 * The full story body, unlike the short descriptions in list items.
		 */
		public String storyText;
		public String thumbImage;
		public String authorName;
		public String publishedDate;
		public String lastModified;
		public String websiteURL;
		public String primaryParentCategory;
		public String mediumRes;
		public String caption;
		public String longHeadline;

	}
}
