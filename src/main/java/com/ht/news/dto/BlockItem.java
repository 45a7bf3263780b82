package com.ht.news.dto;

/**
 * Plain holder for one block entry's fields. It does not extend BaseItem, so it has no getters or
 * id-based equals.
 */
public class BlockItem {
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

	public String wallpaperLarge;

	public String agencyName;
}
