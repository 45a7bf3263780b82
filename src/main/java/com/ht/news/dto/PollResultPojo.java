package com.ht.news.dto;

/**
 * Poll submission result; status is a boxed Boolean, so it stays null when never set.
 */
public class PollResultPojo {

    public Boolean status;
    public String message;

}
