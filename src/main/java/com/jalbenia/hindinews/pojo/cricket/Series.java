/*
 * Series id and name as strings, parsed by Gson and passed between screens as a Parcelable.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The series a match belongs to.
 */
public class Series implements Parcelable {

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<Series> CREATOR = new Parcelable.Creator<Series>() {
        public Series createFromParcel(Parcel source) {
            return new Series(source);
        }

        public Series[] newArray(int size) {
            return new Series[size];
        }
    };
    /**
     * The annotations fix the JSON keys, so renaming the fields does not break parsing.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    /**
     * No-argument constructor for Gson to create the object before filling its fields.
     */
    public Series() {
    }

    public Series(Parcel in) {
        // Same order as writeToParcel, id and then name; swapping one side alone swaps the two
        // values.
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
