/*
 * Parcelable holder of three strings, so a country can travel in an Intent or Bundle.
 */
package com.jalbenia.hindinews.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country of the mobile-number picker: its name, ISO code ("IN") and dialling code ("+91").
 */
public class CountryModel implements Parcelable {

    public String name;
    public String isoCode;
    public String dialCode;

    public CountryModel(String name, String isoCode, String dialCode) {
        this.name = name;
        this.isoCode = isoCode;
        this.dialCode = dialCode;
    }

    /**
     * Reads in the order writeToParcel writes: name, isoCode, dialCode. Changing one order without
     * the other mixes up the fields.
     */
    public CountryModel(Parcel in) {
        this.name = in.readString();
        this.isoCode = in.readString();
        this.dialCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.isoCode);
        dest.writeString(this.dialCode);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields needs special parcel handling, such as a file
        // descriptor.
        return 0;
    }

    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<CountryModel> CREATOR = new Creator<CountryModel>() {
        @Override
        public CountryModel createFromParcel(Parcel source) {
            return new CountryModel(source);
        }

        @Override
        public CountryModel[] newArray(int size) {
            return new CountryModel[size];
        }
    };
}
