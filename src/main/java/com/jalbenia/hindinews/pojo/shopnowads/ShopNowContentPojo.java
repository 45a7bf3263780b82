/*
 * Holds a decoded shop-now response: Gson fills the four annotated fields from the JSON keys, and
 * the ApiStatus superclass supplies whatever status handling is shared with the other responses.
 * The product list is exposed as the same ArrayList instance that the setter stores.
 */
package com.jalbenia.hindinews.pojo.shopnowads;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ShopNowContentPojo extends ApiStatus {

    @SerializedName("successful")
    private boolean successful;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;
    @SerializedName("items")
    private ArrayList<ShopNowPojo> items;

    /**
     * May be null when the payload has no "items" key, so callers should check before iterating.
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
