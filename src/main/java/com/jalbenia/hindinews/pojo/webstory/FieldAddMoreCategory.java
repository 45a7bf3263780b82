/*
 * Holds one category entry (name, hindi_name, tid, url). Gson fills it from the JSON keys of the
 * same names, and it passes between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must both handle the four strings in the order tid, name, hindi_name, url, because
 * a Parcel carries no field names.
 */
package com.jalbenia.hindinews.pojo.webstory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FieldAddMoreCategory implements Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("hindi_name")
    private String hindi_name;
    @SerializedName("tid")
    private String tid;

    @SerializedName("url")
    private String url;

    /**
     * This is the only constructor, and CREATOR calls it to rebuild an object written by
     * writeToParcel. Each readString must follow the write order below.
     */
    public FieldAddMoreCategory(Parcel in){
        this.tid=in.readString();
        this.name=in.readString();
        this.hindi_name=in.readString();
        this.url=in.readString();
    }

    public static final Parcelable.Creator<FieldAddMoreCategory> CREATOR = new Parcelable.Creator<FieldAddMoreCategory>() {
        public FieldAddMoreCategory createFromParcel(Parcel in) {
            return new FieldAddMoreCategory(in);
        }

        public FieldAddMoreCategory[] newArray(int size) {
            return new FieldAddMoreCategory[size];
        }
    };

    public String getHindi_name() {
        return hindi_name;
    }

    public String getName() {
        return name;
    }

    public String getTid() {
        return tid;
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

    public void setTid(String tid) {
        this.tid = tid;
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
        // The order here must match the Parcel constructor; swapping two lines would silently swap
        // values such as name and tid.
        dest.writeString(this.tid);
        dest.writeString(this.name);
        dest.writeString(this.hindi_name);
        dest.writeString(this.url);
    }
}
