package com.jalbenia.hindinews.pojo.shopnowads;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import java.util.ArrayList;

import pe.b_2;

/**
 * Wraps a list of ShopNowPojo entries with its own success flag, message and status. These are
 * kept apart from anything ApiStatus holds.
 */
public class ShopNowContentPojo extends ApiStatus {

    @b_2("successful")
    private boolean successful;
    @b_2("message")
    private String message;
    @b_2("status")
    private String status;
    @b_2("items")
    private ArrayList<ShopNowPojo> items;

    /**
     * Returns the stored list itself, not a copy, or null if it was never set.
     */
    public ArrayList<ShopNowPojo> getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setItems(ArrayList<ShopNowPojo> items) {
        this.items = items;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }
}
