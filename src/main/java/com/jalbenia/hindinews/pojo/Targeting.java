/*
 * Holds the segment strings parsed from the JSON key vnd_prx_segments and writes them to a Parcel,
 * which lets ContextualAdsPojo nest it with writeParcelable.
 */
package com.jalbenia.hindinews.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Targeting implements Parcelable {

    @SerializedName("vnd_prx_segments")
    private ArrayList<String> segments;

    public ArrayList<String> getSegments() {
        return segments;
    }

    public void setSegments(ArrayList<String> segments) {
        this.segments = segments;
    }


    public Targeting() {
    }


    /**
     * ContextualAdsPojo's Parcel constructor reaches this CREATOR through readParcelable using
     * Targeting's class loader.
     */
    public static final Parcelable.Creator<Targeting> CREATOR = new Parcelable.Creator<Targeting>() {
        @Override
        public Targeting createFromParcel(Parcel in) {
            return new Targeting(in);
        }

        @Override
        public Targeting[] newArray(int size) {
            return new Targeting[size];
        }
    };

    @SuppressWarnings("WeakerAccess")
    public Targeting(@NonNull Parcel in) {
        // Reads back the one string list writeToParcel wrote; a list written as null is returned
        // as null.
        segments = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int i) {
        dest.writeStringList(segments);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
