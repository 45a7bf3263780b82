/*
 * Describes one shop-now product that Gson builds from JSON and that can be passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel read and write the same
 * nine values in the same order, and CREATOR is the hook the framework calls to rebuild an
 * instance. Prices, the saving percentage and the insertion time are all kept as strings, exactly
 * as received.
 */
package com.jalbenia.hindinews.pojo.shopnowads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ShopNowPojo implements Parcelable {

    @SerializedName("productId")
    private String productId;
    @SerializedName("title")
    private String title;
    @SerializedName("detailPageURL")
    private String detailPageURL;
    @SerializedName("imageUrls")
    private ArrayList<String> imageUrls;
    @SerializedName("originalPrice")
    private String originalPrice;
    @SerializedName("buyingPrice")
    private String buyingPrice;
    @SerializedName("savingPercentage")
    private String savingPercentage;
    @SerializedName("insertionTimeStamp")
    private String insertionTimeStamp;
    /**
     * The JSON key "found" maps to isfound, which is why the accessors are named isIsfound and
     * setIsfound.
     */
    @SerializedName("found")
    private boolean isfound;

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any change to one must be
     * mirrored in the other or later values will be shifted. createStringArrayList gives back null
     * when a null list was written, so imageUrls survives the round trip as null instead of
     * becoming empty.
     */
    public ShopNowPojo(Parcel in) {
        productId = in.readString();
        title = in.readString();
        detailPageURL = in.readString();
        imageUrls = in.createStringArrayList();
        originalPrice = in.readString();
        buyingPrice = in.readString();
        savingPercentage = in.readString();
        insertionTimeStamp = in.readString();
        isfound = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to unparcel instances, so it must keep
     * this exact name and modifiers.
     */
    public static final Creator<ShopNowPojo> CREATOR = new Creator<ShopNowPojo>() {
        @Override
        public ShopNowPojo createFromParcel(Parcel in) {
            return new ShopNowPojo(in);
        }

        @Override
        public ShopNowPojo[] newArray(int size) {
            return new ShopNowPojo[size];
        }
    };

    public String getBuyingPrice() {
        return buyingPrice;
    }

    public String getDetailPageURL() {
        return detailPageURL;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public String getInsertionTimeStamp() {
        return insertionTimeStamp;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getSavingPercentage() {
        return savingPercentage;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIsfound() {
        return isfound;
    }

    public void setBuyingPrice(String buyingPrice) {
        this.buyingPrice = buyingPrice;
    }

    public void setDetailPageURL(String detailPageURL) {
        this.detailPageURL = detailPageURL;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setInsertionTimeStamp(String insertionTimeStamp) {
        this.insertionTimeStamp = insertionTimeStamp;
    }

    public void setIsfound(boolean isfound) {
        this.isfound = isfound;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSavingPercentage(String savingPercentage) {
        this.savingPercentage = savingPercentage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(title);
        dest.writeString(detailPageURL);
        dest.writeStringList(imageUrls);
        dest.writeString(originalPrice);
        dest.writeString(buyingPrice);
        dest.writeString(savingPercentage);
        dest.writeString(insertionTimeStamp);
        dest.writeByte((byte) (isfound ? 1 : 0));
    }
}
