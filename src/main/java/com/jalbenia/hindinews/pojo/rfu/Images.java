/*
 * Groups five image URL variants, under the keys fullImage, bigImage, mediumImage, original and
 * thumbnailImage, and carries them across a Parcel as five strings. writeToParcel and the Parcel
 * constructor agree on one fixed order: full, big, medium, original, thumbnail. The only
 * constructor takes a Parcel, so code that builds an instance directly must supply one.
 */
package com.jalbenia.hindinews.pojo.rfu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Images implements Parcelable {
    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };
    @SerializedName("fullImage")
    private String fullImage;
    @SerializedName("bigImage")
    private String bigImage;
    @SerializedName("mediumImage")
    private String mediumImage;
    /**
     * The JSON key is "original", not "originalImage", and the annotation rather than the field
     * name decides what Gson reads.
     */
    @SerializedName("original")
    private String originalImage;
    @SerializedName("thumbnailImage")
    private String thumbnailImage;

    /**
     * Reads the five strings in the exact order writeToParcel writes them, so reordering one side
     * alone swaps URLs between sizes.
     */
    public Images(Parcel in) {
        fullImage = in.readString();
        bigImage = in.readString();
        mediumImage = in.readString();
        originalImage = in.readString();
        thumbnailImage = in.readString();
    }

    public String getBigImage() {
        return bigImage;
    }

    public String getFullImage() {
        return fullImage;
    }

    public String getMediumImage() {
        return mediumImage;
    }

    public String getOriginalImage() {
        return originalImage;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public void setFullImage(String fullImage) {
        this.fullImage = fullImage;
    }

    public void setMediumImage(String mediumImage) {
        this.mediumImage = mediumImage;
    }

    public void setOriginalImage(String originalImage) {
        this.originalImage = originalImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fullImage);
        dest.writeString(this.bigImage);
        dest.writeString(this.mediumImage);
        dest.writeString(this.originalImage);
        dest.writeString(this.thumbnailImage);
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
