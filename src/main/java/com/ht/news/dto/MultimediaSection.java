/*
 * Holds a section's name and its list of section items inside a nested content object.
 */
package com.ht.news.dto;

import java.util.List;

public class MultimediaSection {
	
	public Content content;
	
	public class Content{		

		public String sectionName;		
		public List<SectionItem> sectionItems;
		
	}

}
