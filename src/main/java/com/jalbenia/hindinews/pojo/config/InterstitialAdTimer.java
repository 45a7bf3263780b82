/*
 * Carries interstitial ad timing and frequency settings: two show times, three swipe counts, an ad
 * count and two switches. Gson fills the annotated keys through the no-argument constructor, so
 * any key missing from the JSON keeps its field initializer. The Parcel constructor instead
 * overwrites every field with the values that writeToParcel stored, in the same eight-step order.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InterstitialAdTimer implements Parcelable {

    @SerializedName("firstAdShowTime")
    private int firstAdShowTime;
    /**
     * This capitalised key must match exactly for Gson to fill the field; otherwise the field
     * stays false.
     */
    @SerializedName("Interstial_Story_Only")
    private boolean interstialStoryOnly;
    @SerializedName("otherAdShowTime")
    private int otherAdShowTime;
    /**
     * The default of 2 applies only when the JSON omits the key. Together with otherAdSwipeCount 6
     * and secondAdSwipeCount 8 below, a response with none of these keys yields 2, 6 and 8.
     */
    @SerializedName("firstAdSwipeCount")
    private int firstAdSwipeCount=2;
    @SerializedName("otherAdSwipeCount")
    private int otherAdSwipeCount=6;
    @SerializedName("secondAdSwipeCount")
    private int secondAdSwipeCount=8;
    @SerializedName("noOfAdsToBeShown")
    private int noOfAdsToBeShown=2;
    /**
     * Starts true, so this switch reads true unless the JSON sends false explicitly.
     */
    @SerializedName("interstitialAdEnable")
    private boolean interstitialAdEnable=true;


    public int getFirstAdShowTime() {
        return firstAdShowTime;
    }

    public void setFirstAdShowTime(int firstAdShowTime) {
        this.firstAdShowTime = firstAdShowTime;
    }

    public boolean isInterstialStoryOnly() {
        return interstialStoryOnly;
    }

    public void setInterstialStoryOnly(boolean interstialStoryOnly) {
        this.interstialStoryOnly = interstialStoryOnly;
    }

    public int getOtherAdShowTime() {
        return otherAdShowTime;
    }

    public void setOtherAdShowTime(int otherAdShowTime) {
        this.otherAdShowTime = otherAdShowTime;
    }

    public int getFirstAdSwipeCount() {
        return firstAdSwipeCount;
    }

    public void setFirstAdSwipeCount(int firstAdSwipeCount) {
        this.firstAdSwipeCount = firstAdSwipeCount;
    }

    public int getOtherAdSwipeCount() {
        return otherAdSwipeCount;
    }

    public void setOtherAdSwipeCount(int otherAdSwipeCount) {
        this.otherAdSwipeCount = otherAdSwipeCount;
    }

    public int getSecondAdSwipeCount() {
        return secondAdSwipeCount;
    }

    public void setSecondAdSwipeCount(int secondAdSwipeCount) {
        this.secondAdSwipeCount = secondAdSwipeCount;
    }

    public int getNoOfAdsToBeShown() {
        return noOfAdsToBeShown;
    }

    public void setNoOfAdsToBeShown(int noOfAdsToBeShown) {
        this.noOfAdsToBeShown = noOfAdsToBeShown;
    }

    public boolean isInterstitialAdEnable() {
        return interstitialAdEnable;
    }

    public void setInterstitialAdEnable(boolean interstitialAdEnable) {
        this.interstitialAdEnable = interstitialAdEnable;
    }

    /**
     * Reads in the order int, byte, five ints, byte, matching writeToParcel step for step. The
     * field initializers run first, but every value is then replaced from the parcel.
     */
    public InterstitialAdTimer(Parcel in) {
        this.firstAdShowTime = in.readInt();
        this.interstialStoryOnly = in.readByte() != 0;
        this.otherAdShowTime = in.readInt();
        this.firstAdSwipeCount = in.readInt();
        this.otherAdSwipeCount = in.readInt();
        this.secondAdSwipeCount = in.readInt();
        this.noOfAdsToBeShown = in.readInt();
        this.interstitialAdEnable = in.readByte() != 0;
    }

    public static final Creator<InterstitialAdTimer> CREATOR = new Creator<InterstitialAdTimer>() {
        @Override
        public InterstitialAdTimer createFromParcel(Parcel source) {
            return new InterstitialAdTimer(source);
        }

        @Override
        public InterstitialAdTimer[] newArray(int size) {
            return new InterstitialAdTimer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as bytes 1 or 0. For example, interstitialAdEnable true is written as 1 and
     * read back as true by the != 0 test.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.firstAdShowTime);
        dest.writeByte((byte) (this.interstialStoryOnly ? 1 : 0));
        dest.writeInt(this.otherAdShowTime);
        dest.writeInt(this.firstAdSwipeCount);
        dest.writeInt(this.otherAdSwipeCount);
        dest.writeInt(this.secondAdSwipeCount);
        dest.writeInt(this.noOfAdsToBeShown);
        dest.writeByte((byte) (this.interstitialAdEnable ? 1 : 0));
    }

    /**
     * Gson uses this constructor, so the initializers 2, 6, 8, 2 and true take effect for any
     * absent key.
     */
    public InterstitialAdTimer() {
    }
}
