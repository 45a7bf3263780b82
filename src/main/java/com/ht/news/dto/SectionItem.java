/*
 * One block within a section: its id, its name, its block items and a photos/videos flag.
 */
package com.ht.news.dto;

import java.util.List;

public class SectionItem {
	
	public int sectionItemId;
	public String blockName;	
	public List<BlockItem> blockItems;
	public boolean isBlockPhotosVideos;
	
}
