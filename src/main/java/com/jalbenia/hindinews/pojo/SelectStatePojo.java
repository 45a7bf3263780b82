/*
 * Response wrapper with two lists: states, read as Section items from the key states, and popular
 * cities, read as SubSection items from the key popular_city. Both start as null until Gson or a
 * setter fills them.
 */
package com.jalbenia.hindinews.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;
import com.jalbenia.hindinews.pojo.config.Section;
import com.jalbenia.hindinews.pojo.config.SubSection;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SelectStatePojo extends ApiStatus implements Parcelable {

    @SerializedName("states")
    private List<Section> states = null;
    public List<SubSection> getPopularCity() {
        return popularCity;
    }

    @SerializedName("popular_city")
    private List<SubSection> popularCity = null;

    public SelectStatePojo() {
    }

    public void setPopularCity(List<SubSection> popularCity) {
        this.popularCity = popularCity;
    }
    public List<Section> getStates() {
        return states;
    }

    public void setStates(List<Section> states) {
        this.states = states;
    }


    public static final Creator<SelectStatePojo> CREATOR = new Creator<SelectStatePojo>() {
        @Override
        public SelectStatePojo createFromParcel(Parcel in) {
            return new SelectStatePojo(in);
        }

        @Override
        public SelectStatePojo[] newArray(int size) {
            return new SelectStatePojo[size];
        }
    };

    @SuppressWarnings("WeakerAccess")
    public SelectStatePojo(@NonNull Parcel in) {
        // States are read before popularCity, the same order writeToParcel uses; swapping either
        // side would hand Section data to SubSection.CREATOR.
        states = in.createTypedArrayList(Section.CREATOR);
        popularCity = in.createTypedArrayList(SubSection.CREATOR);
    }


    @Override
    public void writeToParcel(@NonNull Parcel dest, int i) {
        // writeTypedList writes a null list as a marker, so createTypedArrayList returns null for
        // it, not an empty list.
        dest.writeTypedList(states);
        dest.writeTypedList(popularCity);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
