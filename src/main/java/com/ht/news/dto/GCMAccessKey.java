package com.ht.news.dto;

/**
 * Access key reply with status, its lifetime in seconds, and creation time.
 */
public class GCMAccessKey {
	public String accessKey;
	public long expiresInSeconds;
	public long createdTime;
	public int status;
}
