/*
 * Describes one ad slot: a placement id plus two int positions, itemIndex and sectionIndex, parsed
 * by Gson. FBNativeHomeAds holds a list of these slots. The Parcel carries placementId, then
 * itemIndex, then sectionIndex, and the Parcel constructor reads them back in that order.
 */
package com.jalbenia.hindinews.pojo.fbAds;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FBNativeAdsData implements Parcelable {

    public static final Parcelable.Creator<FBNativeAdsData> CREATOR = new Parcelable.Creator<FBNativeAdsData>() {
        @Override
        public FBNativeAdsData createFromParcel(Parcel in) {
            return new FBNativeAdsData(in);
        }

        @Override
        public FBNativeAdsData[] newArray(int size) {
            return new FBNativeAdsData[size];
        }
    };
    @SerializedName("placementId")
    private String placementId;
    /**
     * This is a primitive int. When the JSON key is missing, the value stays 0, so a missing index
     * looks the same as index 0.
     */
    @SerializedName("itemIndex")
    private int itemIndex;
    @SerializedName("sectionIndex")
    private int sectionIndex;

    public FBNativeAdsData() {

    }

    /**
     * Reads the string first, then the two ints. If the two ints were swapped, the code would
     * still run but the item and section positions would trade places.
     */
    public FBNativeAdsData(Parcel in) {
        placementId = in.readString();
        itemIndex = in.readInt();
        sectionIndex = in.readInt();
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three values in this order; the Parcel constructor depends on it.
        dest.writeString(placementId);
        dest.writeInt(itemIndex);
        dest.writeInt(sectionIndex);
    }
}
