/*
 * Response wrapper that carries one Targeting object from the JSON key targeting alongside the
 * ApiStatus fields. It parcels by nesting the Targeting's own parcel form.
 */
package com.jalbenia.hindinews.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import com.google.gson.annotations.SerializedName;

public class ContextualAdsPojo extends ApiStatus implements Parcelable {

    @SerializedName("targeting")
    private Targeting targeting;

    public ContextualAdsPojo() {
    }

    public Targeting getTargeting() {
        return targeting;
    }

    public void setTargeting(Targeting targeting) {
        this.targeting = targeting;
    }


    public static final Creator<ContextualAdsPojo> CREATOR = new Creator<ContextualAdsPojo>() {
        @Override
        public ContextualAdsPojo createFromParcel(Parcel in) {
            return new ContextualAdsPojo(in);
        }

        @Override
        public ContextualAdsPojo[] newArray(int size) {
            return new ContextualAdsPojo[size];
        }
    };

    @SuppressWarnings("WeakerAccess")
    public ContextualAdsPojo(@NonNull Parcel in) {
        // readParcelable reads the class name that writeParcelable stored and resolves it through
        // Targeting's class loader before calling Targeting.CREATOR; a null targeting comes back
        // as null.
        targeting = in.readParcelable(Targeting.class.getClassLoader());
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int i) {
        // writeParcelable stores the class name first, then calls Targeting.writeToParcel with the
        // same flags.
        dest.writeParcelable(targeting, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
