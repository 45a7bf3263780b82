/*
 * Holds the settings for full-screen native ads: an enable flag, a placement id and a swipe count,
 * all parsed by Gson. The only constructor takes a Parcel. That constructor reads the flag as a
 * byte, then the placement id, then the swipe count, which is the order writeToParcel writes them.
 */
package com.jalbenia.hindinews.pojo.fbAds;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FBNativeInterstitialAds implements Parcelable {

    public static final Creator<FBNativeInterstitialAds> CREATOR = new Creator<FBNativeInterstitialAds>() {
        @Override
        public FBNativeInterstitialAds createFromParcel(Parcel in) {
            return new FBNativeInterstitialAds(in);
        }

        @Override
        public FBNativeInterstitialAds[] newArray(int size) {
            return new FBNativeInterstitialAds[size];
        }
    };
    @SerializedName("enableFullScreenNativeAD")
    private boolean enableFullScreenNativeAD;
    @SerializedName("placementId")
    private String placementId;
    /**
     * This is a primitive int, so it reads 0 when the JSON does not supply it.
     */
    @SerializedName("swipeCount")
    private int swipeCount;

    /**
     * Reads the flag byte, then placementId, then swipeCount. This order must match writeToParcel,
     * because the Parcel holds no field names.
     */
    public FBNativeInterstitialAds(Parcel in) {
        enableFullScreenNativeAD = in.readByte() != 0;
        placementId = in.readString();
        swipeCount = in.readInt();
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getSwipeCount() {
        return swipeCount;
    }

    public boolean isEnableFullScreenNativeAD() {
        return enableFullScreenNativeAD;
    }

    public void setEnableFullScreenNativeAD(boolean enableFullScreenNativeAD) {
        this.enableFullScreenNativeAD = enableFullScreenNativeAD;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setSwipeCount(int swipeCount) {
        this.swipeCount = swipeCount;
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The conditional yields an int of 1 or 0, and the cast narrows it to the single byte that
        // the constructor tests against zero.
        dest.writeByte((byte) (enableFullScreenNativeAD ? 1 : 0));
        dest.writeString(placementId);
        dest.writeInt(swipeCount);
    }
}
