/*
 * Holds an on/off switch and a list of FBNativeAdsData slots for home-feed native ads. Gson reads
 * the switch from either "enableFbNativeHomeAd" or "enableBrandedContentNativeHomeAd", so one
 * class serves both JSON shapes. In the Parcel, the flag goes first as a byte, followed by the
 * typed list of slots.
 */
package com.jalbenia.hindinews.pojo.fbAds;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FBNativeHomeAds implements Parcelable {

    public static final Parcelable.Creator<FBNativeHomeAds> CREATOR = new Parcelable.Creator<FBNativeHomeAds>() {
        @Override
        public FBNativeHomeAds createFromParcel(Parcel in) {
            return new FBNativeHomeAds(in);
        }

        @Override
        public FBNativeHomeAds[] newArray(int size) {
            return new FBNativeHomeAds[size];
        }
    };
    /**
     * When this object is serialized back to JSON, the flag is written only under
     * "enableFbNativeHomeAd".
     */
    @SerializedName(alternate = "enableBrandedContentNativeHomeAd", value = "enableFbNativeHomeAd")
    private boolean enableFbNativeHomeAd;
    @SerializedName("adData")
    private List<FBNativeAdsData> adData;

    public FBNativeHomeAds() {

    }

    public FBNativeHomeAds(Parcel in) {
        // Reads the flag byte before the list, as writeToParcel writes them. Any nonzero byte
        // counts as enabled.
        enableFbNativeHomeAd = in.readByte() != 0;
        adData = in.createTypedArrayList(FBNativeAdsData.CREATOR);
    }

    public List<FBNativeAdsData> getAdData() {
        return adData;
    }

    public boolean isEnableFbNativeHomeAd() {
        return enableFbNativeHomeAd;
    }

    public void setAdData(List<FBNativeAdsData> adData) {
        this.adData = adData;
    }

    public void setEnableFbNativeHomeAd(boolean enableFbNativeHomeAd) {
        this.enableFbNativeHomeAd = enableFbNativeHomeAd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 0 for false, which the constructor turns back into a boolean.
        dest.writeByte(enableFbNativeHomeAd ? (byte) 1 : 0);
        dest.writeTypedList(adData);
    }
}
