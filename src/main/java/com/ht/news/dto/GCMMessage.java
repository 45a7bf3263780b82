package com.ht.news.dto;

/**
 * Push message fields; title, detailedURL and target_uri feed SectionStory's constructor.
 */
public class GCMMessage {
	// the alert part
	public String alert;
	public String title;
	public String detailedURL;

	public String nodes;

	public String target_uri;
	public String sound;
}
