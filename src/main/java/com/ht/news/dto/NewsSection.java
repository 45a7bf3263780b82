package com.ht.news.dto;

import java.util.List;

/*
 Using the Cloneable interface which has no methods to "mark" our DTO as being cloneable:
 */
public class NewsSection implements Cloneable {
	
	public Content content;
	
	/**
	 * Non-static inner class: each instance needs an enclosing NewsSection.
	 */
	public class Content{
		
		public String sectionName;		
		public List<SectionItem> sectionItems;
		
	}

}
