/*
 * Carries a photo section's name, URL and block items inside a nested content object.
 */
package com.ht.news.dto;

import java.util.List;

public class PhotoDetailList {
	
	public Content content;	
	public class Content{

		public String sectionName;		
		public String sectionUrl;	
		public List<BlockItem> sectionItems;
		
	}
	
}
