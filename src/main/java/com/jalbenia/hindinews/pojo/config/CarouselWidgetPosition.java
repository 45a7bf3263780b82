/*
 * Holds three on/off switches, relatedNews, similarStories and recommendedForYou, which Gson fills
 * from JSON and which travel through a Parcel as three bytes. DetailCarouselWidget keeps two of
 * these objects, one for in-article and one for after-article. It clears flags on the
 * after-article one through the setters here.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CarouselWidgetPosition implements Parcelable {

    public static final Creator<CarouselWidgetPosition> CREATOR = new Creator<CarouselWidgetPosition>() {
        @Override
        public CarouselWidgetPosition createFromParcel(Parcel in) {
            return new CarouselWidgetPosition(in);
        }

        @Override
        public CarouselWidgetPosition[] newArray(int size) {
            return new CarouselWidgetPosition[size];
        }
    };

    @SerializedName("relatedNews")
    private boolean relatedNews;
    @SerializedName("similarStories")
    private boolean similarStories;
    @SerializedName("recommendedForYou")
    private boolean recommendedForYou;

    /**
     * Leaves every flag false until Gson or a setter changes it.
     */
    public CarouselWidgetPosition() {
    }

    /**
     * Reads the three bytes in the order writeToParcel wrote them. Any nonzero byte becomes true,
     * so 1 and 0 round-trip to true and false.
     */
    public CarouselWidgetPosition(Parcel in) {
        relatedNews = in.readByte() != 0;
        similarStories = in.readByte() != 0;
        recommendedForYou = in.readByte() != 0;
    }

    public boolean isRecommendedForYou() {
        return recommendedForYou;
    }

    public void setRecommendedForYou(boolean recommendedForYou) {
        this.recommendedForYou = recommendedForYou;
    }

    public boolean isRelatedNews() {
        return relatedNews;
    }

    public void setRelatedNews(boolean relatedNews) {
        this.relatedNews = relatedNews;
    }

    public boolean isSimilarStories() {
        return similarStories;
    }

    public void setSimilarStories(boolean similarStories) {
        this.similarStories = similarStories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The byte order must stay relatedNews, similarStories, recommendedForYou to match the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (relatedNews ? 1 : 0));
        dest.writeByte((byte) (similarStories ? 1 : 0));
        dest.writeByte((byte) (recommendedForYou ? 1 : 0));
    }
}
