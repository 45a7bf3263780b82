/*
 * Pairs a display name with a feed URL; the empty constructor leaves both fields null.
 */
package com.ht.news.dto;

public class Subcategory {
	
	public String displayName;
	public String feedURL;
	
	public Subcategory() {}
	public Subcategory(String displayName, String feedURL) {
		this.displayName = displayName;
		this.feedURL = feedURL;
	}

}
