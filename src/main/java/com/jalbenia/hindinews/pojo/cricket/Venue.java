/*
 * Holds a ground's id and name, which Gson fills from the keys named in @SerializedName, and
 * passes them between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the two strings in the same order, id then name, because a Parcel carries no field
 * names.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The ground a match is played at.
 */
public class Venue implements Parcelable {

    /**
     * Android finds this field by the exact name CREATOR when unparcelling. newArray returns an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<Venue> CREATOR = new Parcelable.Creator<Venue>() {
        public Venue createFromParcel(Parcel source) {
            return new Venue(source);
        }

        public Venue[] newArray(int size) {
            return new Venue[size];
        }
    };
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public Venue() {
    }

    public Venue(Parcel in) {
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
