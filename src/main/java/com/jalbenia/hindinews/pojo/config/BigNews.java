/*
 * Holds one big-news entry that Gson reads from JSON through the @SerializedName keys, and that is
 * passed between Android components as a Parcelable. The Parcel constructor reads back exactly the
 * sequence that writeToParcel writes, so CREATOR can rebuild an equal object. The getters and
 * setters only read and replace fields, with no checks.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbenia.hindinews.pojo.topicTag.StoryTagListPojo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BigNews implements Parcelable {

    /**
     * The Android framework looks up CREATOR by name when unparcelling. createFromParcel hands off
     * to the Parcel constructor, and newArray just allocates a typed array of nulls.
     */
    public static final Creator<BigNews> CREATOR = new Creator<BigNews>() {
        @Override
        public BigNews createFromParcel(Parcel in) {
            return new BigNews(in);
        }

        @Override
        public BigNews[] newArray(int size) {
            return new BigNews[size];
        }
    };

    /**
     * openWebView is declared first but travels last in the parcel. Moving it in one Parcel method
     * but not the other shifts every later read.
     */
    @SerializedName("openWebView")
    private boolean openWebView;
    @SerializedName("nid")
    private String nid;
    @SerializedName("text")
    private String text;
    @SerializedName("url")
    private String url;
    @SerializedName("status")
    private int status;
    @SerializedName("type")
    private String type;
    @SerializedName("video_iframe")
    private String videoIframe;
    @SerializedName("video_status")
    private int videoStatus;
    @SerializedName("field_category")
    private List<StoryTagListPojo> fieldCategory;

    /**
     * Reads the strings, ints, category list and flag in the same order writeToParcel wrote them.
     * Parcel keeps no field names, so any reordered or added field must change both methods
     * together. A null list written by writeTypedList comes back as null here.
     */
    public BigNews(Parcel in) {
        nid = in.readString();
        text = in.readString();
        url = in.readString();
        status = in.readInt();
        type = in.readString();
        videoIframe = in.readString();
        videoStatus = in.readInt();
        fieldCategory = in.createTypedArrayList(StoryTagListPojo.CREATOR);
        // The boolean travels as one byte, 1 or 0, and any nonzero byte reads as true.
        openWebView = in.readByte() != 0;
    }

    /**
     * Gson and callers build empty instances with this constructor. All fields stay null, false or
     * 0 until they are set.
     */
    public BigNews() {
    }

    public List<StoryTagListPojo> getFieldCategory() {
        return fieldCategory;
    }

    public void setFieldCategory(List<StoryTagListPojo> fieldCategory) {
        this.fieldCategory = fieldCategory;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public boolean isOpenWebView() {
        return openWebView;
    }

    public void setOpenWebView(boolean openWebView) {
        this.openWebView = openWebView;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoIframe() {
        return videoIframe;
    }

    public void setVideoIframe(String videoIframe) {
        this.videoIframe = videoIframe;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nid);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeInt(status);
        dest.writeString(type);
        dest.writeString(videoIframe);
        dest.writeInt(videoStatus);
        // Each StoryTagListPojo element writes itself through its own writeToParcel. The
        // constructor reads it back with StoryTagListPojo.CREATOR.
        dest.writeTypedList(fieldCategory);
        dest.writeByte((byte) (openWebView ? 1 : 0));
    }
}
