package com.ht.news.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoAlbumList {
	public AlbumContent content;

	public class AlbumContent {
		public String sectionName;
		/**
		 * The JSON key sectionItems is read into albumList.
		 */
		@SerializedName("sectionItems")
		public List<AlbumItem> albumList;

	}
}
