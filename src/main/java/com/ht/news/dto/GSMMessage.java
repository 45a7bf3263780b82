package com.ht.news.dto;

/**
 * 
 * Model Class to parse the GCM notification message
 * 
 */
public class GSMMessage {
    // the alert part
    public String alert;
    public String title;
    /**
     * Same names as in GCMMessage, so one payload can fill either class.
     */
    public String target_uri;
}
