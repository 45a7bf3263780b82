package com.ht.news.dto;

/**
 * Registration reply carrying a status code and the registration id.
 */
public class GCMRegister {
    public int status;
    public String regId;
}
