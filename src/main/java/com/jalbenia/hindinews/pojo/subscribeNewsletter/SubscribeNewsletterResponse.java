/*
 * Holds the decoded result of a newsletter subscription request. Gson fills success,
 * alreadySubscribed and message from the same-named JSON keys, and status handling is shared
 * through ApiStatus.
 */
package com.jalbenia.hindinews.pojo.subscribeNewsletter;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import com.google.gson.annotations.SerializedName;

public class SubscribeNewsletterResponse extends ApiStatus {

    @SerializedName("success")
    private boolean success;
    /**
     * Reported separately from success, so a caller can tell an existing subscription apart from a
     * new one.
     */
    @SerializedName("alreadySubscribed")
    private boolean alreadySubscribed;
    @SerializedName("message")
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
