package com.jalbenia.hindinews.pojo.subscribeNewsletter;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import pe.b_2;

/**
 * success and alreadySubscribed are separate flags, so both can be true at once. Each starts false
 * until set.
 */
public class SubscribeNewsletterResponse extends ApiStatus {

    @b_2("success")
    private boolean success;
    @b_2("alreadySubscribed")
    private boolean alreadySubscribed;
    @b_2("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isAlreadySubscribed() {
        return alreadySubscribed;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAlreadySubscribed(boolean alreadySubscribed) {
        this.alreadySubscribed = alreadySubscribed;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
