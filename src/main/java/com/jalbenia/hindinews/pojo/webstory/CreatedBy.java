/*
 * Holds an editor's name and uid parsed by Gson, and passes them between components as two
 * parcelled strings.
 */
package com.jalbenia.hindinews.pojo.webstory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Who created or last updated a web story: the editor's name and user id.
 */
public class CreatedBy implements Parcelable {
    @SerializedName("name")
    private String name;
    @SerializedName("uid")
    private String uid;

    /**
     * The only constructor reads from a parcel, name before uid, mirroring writeToParcel.
     */
    public CreatedBy(Parcel in) {
        this.name = in.readString();
        this.uid = in.readString();
    }

    public static final Parcelable.Creator<CreatedBy> CREATOR = new Parcelable.Creator<CreatedBy>() {
        public CreatedBy createFromParcel(Parcel in) {
            return new CreatedBy(in);
        }

        public CreatedBy[] newArray(int size) {
            return new CreatedBy[size];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the parcel constructor: name first, then uid.
        dest.writeString(this.name);
        dest.writeString(this.uid);
    }
}
