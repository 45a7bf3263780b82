/*
 * Holds one element of a story as Gson reads it: several strings, a nested ChangedPojo, a list of
 * further StoryElementPojo objects under "amazonAds", and a list of ShopNowPojo. writeToParcel and
 * the Parcel constructor walk the nine fields in one fixed order. The nested list is rebuilt
 * through this class's own CREATOR, so each element in it is parcelled recursively with the same
 * layout.
 */
package com.jalbenia.hindinews.pojo.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.jalbenia.hindinews.pojo.shopnowads.ShopNowPojo;

import java.util.ArrayList;
import java.util.List;

public class StoryElementPojo implements Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("key")
    private String key;

    @SerializedName("value")

    private String value;

    @SerializedName("imgurl")
    private String imgurl;

    @SerializedName("changed")
    private ChangedPojo changed;

    @SerializedName("variant")
    private String variant;

    @SerializedName("additional")
    private String additional;

    /**
     * Elements of this list have the same type as their holder, so one JSON element can nest
     * others to any depth, and parcelling follows that depth.
     */
    @SerializedName("amazonAds")
    private List<StoryElementPojo> amazonAds;

    /**
     * Without a SerializedName annotation, this field is matched by however the Gson instance maps
     * field names.
     */
    private ArrayList<ShopNowPojo> shopNow;

    public StoryElementPojo() {

    }

    public String getAdditional() {
        return additional;
    }

    public List<StoryElementPojo> getAmazonAds() {
        return amazonAds;
    }

    public ChangedPojo getChanged() {
        return changed;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getKey() {
        return key;
    }

    public ArrayList<ShopNowPojo> getShopNow() {
        return shopNow;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getVariant() {
        return variant;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public void setAmazonAds(List<StoryElementPojo> amazonAds) {
        this.amazonAds = amazonAds;
    }

    public void setChanged(ChangedPojo changed) {
        this.changed = changed;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setShopNow(ArrayList<ShopNowPojo> shopNow) {
        this.shopNow = shopNow;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeString(key);
        parcel.writeString(value);
        parcel.writeString(imgurl);
        // writeParcelable records the class name before the data, so a null changed is written as
        // null and read back as null.
        parcel.writeParcelable(changed, i);
        parcel.writeString(variant);
        parcel.writeString(additional);
        parcel.writeTypedList(amazonAds);
        parcel.writeTypedList(shopNow);
    }

    public StoryElementPojo(Parcel parcel) {
        type = parcel.readString();
        key = parcel.readString();
        value = parcel.readString();
        imgurl = parcel.readString();
        // The class loader of ChangedPojo lets readParcelable find the class whose name was
        // written into the parcel.
        changed = parcel.readParcelable(ChangedPojo.class.getClassLoader());
        variant = parcel.readString();
        additional = parcel.readString();
        // Nested elements are read back with this class's CREATOR. A null list, written as such by
        // writeTypedList, is restored as null rather than as an empty list.
        amazonAds = parcel.createTypedArrayList(StoryElementPojo.CREATOR);
        shopNow = parcel.createTypedArrayList(ShopNowPojo.CREATOR);
    }

    public static final Creator<StoryElementPojo> CREATOR = new Creator<StoryElementPojo>() {
        @Override
        public StoryElementPojo createFromParcel(Parcel parcel) {
            return new StoryElementPojo(parcel);
        }

        @Override
        public StoryElementPojo[] newArray(int i) {
            return new StoryElementPojo[i];
        }
    };

}
