package com.ht.news.dto;

/**
 * 
 * Model Class to unregister GCM messages
 * 
 */
public class GSMUnregister {
	/**
	 * Package-private, so code outside com.ht.news.dto cannot read regId directly.
	 */
	String regId;
}
