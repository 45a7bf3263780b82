package com.jalbenia.hindinews.pojo.topicTag;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * respresents tags  list.
 */
public class StoryTagListPojo implements Parcelable {

   /**
    * The JSON key "tid" is stored as tagId, so the Java name and the wire name differ.
    */
   @SerializedName("tid")
   private String tagId;
   @SerializedName("name")
   private String name;
   @SerializedName("url")
   private String url;
    @SerializedName("hindi_name")
    private String hindi_name;

    /**
     * Reads in the order tagId, name, hindi_name, url, which is not the order the fields are
     * declared in. It must stay in step with writeToParcel, which uses that same order.
     */
    public StoryTagListPojo(Parcel in) {
        tagId = in.readString();
        name = in.readString();
        hindi_name = in.readString();
        url = in.readString();
    }

    /**
     * Needed by callers that build an instance and fill it through setters.
     */
    public StoryTagListPojo() {
    }

    /**
     * The framework looks this field up by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<StoryTagListPojo> CREATOR = new Creator<StoryTagListPojo>() {
        @Override
        public StoryTagListPojo createFromParcel(Parcel in) {
            return new StoryTagListPojo(in);
        }

        @Override
        public StoryTagListPojo[] newArray(int size) {
            return new StoryTagListPojo[size];
        }
    };

    public String getHindi_name() {
        return hindi_name;
    }

    public String getName() {
        return name;
    }

    public String getTagId() {
        return tagId;
    }

    public String getUrl() {
        return url;
    }

    public void setHindi_name(String hindi_name) {
        this.hindi_name = hindi_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagId);
        dest.writeString(name);
        dest.writeString(hindi_name);
        dest.writeString(url);
    }

}
