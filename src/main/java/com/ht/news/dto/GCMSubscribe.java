package com.ht.news.dto;

/**
 * Subscription reply carrying only a status code for the request.
 */
public class GCMSubscribe {
    public int status;
}
