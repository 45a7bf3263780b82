/*
 * Pairs two CarouselWidgetPosition objects, read from inArticle_position and
 * afterArticle_position, and parcels them as nested Parcelables. The after-article getter edits
 * the stored after-article object. Any flag set in both positions is then kept only in the
 * in-article one.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DetailCarouselWidget implements Parcelable {

    public static final Creator<DetailCarouselWidget> CREATOR = new Creator<DetailCarouselWidget>() {
        @Override
        public DetailCarouselWidget createFromParcel(Parcel in) {
            return new DetailCarouselWidget(in);
        }

        @Override
        public DetailCarouselWidget[] newArray(int size) {
            return new DetailCarouselWidget[size];
        }
    };

    @SerializedName("inArticle_position")
    private CarouselWidgetPosition inArticlePosition;
    @SerializedName("afterArticle_position")
    private CarouselWidgetPosition afterArticlePosition;

    public DetailCarouselWidget() {
    }

    /**
     * Reads the two nested objects in the order writeToParcel writes them. Either may come back
     * null.
     */
    public DetailCarouselWidget(Parcel in) {
        inArticlePosition = in.readParcelable(CarouselWidgetPosition.class.getClassLoader());
        afterArticlePosition = in.readParcelable(CarouselWidgetPosition.class.getClassLoader());
    }

    /**
     * The clearing changes the stored afterArticlePosition object itself, so the change lasts
     * after the call. Once this getter has run, writeToParcel also writes the cleared flags.
     * Example: in-article {related true, similar false, recommended true} and after-article
     * {related true, similar true, recommended false} leave after-article as {false, true, false}.
     * If either position is null, the object is returned unchanged.
     */
    public CarouselWidgetPosition getAfterArticlePosition() {
        // its because widgets should not repeat so uncheck the "afterArticle" value corresponding to "inArticle"
        if (inArticlePosition != null && afterArticlePosition != null) {
            if (inArticlePosition.isRelatedNews()
                    && afterArticlePosition.isRelatedNews()) {
                afterArticlePosition.setRelatedNews(false);
            }
            if (inArticlePosition.isSimilarStories()
                    && afterArticlePosition.isSimilarStories()) {
                afterArticlePosition.setSimilarStories(false);
            }
            if (inArticlePosition.isRecommendedForYou()
                    && afterArticlePosition.isRecommendedForYou()) {
                afterArticlePosition.setRecommendedForYou(false);
            }
        }
        return afterArticlePosition;
    }

    public void setAfterArticlePosition(CarouselWidgetPosition afterArticlePosition) {
        this.afterArticlePosition = afterArticlePosition;
    }

    public CarouselWidgetPosition getInArticlePosition() {
        return inArticlePosition;
    }

    public void setInArticlePosition(CarouselWidgetPosition inArticlePosition) {
        this.inArticlePosition = inArticlePosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The in-article object goes first, matching the read order in the Parcel constructor.
        dest.writeParcelable(inArticlePosition, flags);
        dest.writeParcelable(afterArticlePosition, flags);
    }
}
