/*
 * Holds one state's election data: English and Hindi names, four ElectionYear entries and a
 * selection flag. Gson fills the names and years from the annotated keys. When the object is
 * copied across an Android Parcel, each year is written as a nested Parcelable in a fixed order,
 * and the Parcel constructor repeats that order.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ElectionStates implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("hindi_name")
    private String hindiName;
    @SerializedName("year2019")
    private ElectionYear year2019;
    /**
     * The JSON key "year2018" fills the field named year2017, and "year2023" below fills year2022.
     * Callers of getYear2017 and getYear2022 therefore get the data under those keys.
     */
    @SerializedName("year2018")
    private ElectionYear year2017;
    @SerializedName("year2024")
    private ElectionYear year2024;
    @SerializedName("year2023")
    private ElectionYear year2022;

    /**
     * Selection state, false until setChecked is called. It has no annotation of its own and is
     * carried through the parcel as the final byte.
     */
    private boolean isChecked=false;

    public ElectionYear getYear2019() {
        return year2019;
    }

    public void setYear2019(ElectionYear year2019) {
        this.year2019 = year2019;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHindiName() {
        return hindiName;
    }

    public void setHindiName(String hindiName) {
        this.hindiName = hindiName;
    }

    public ElectionYear getYear2017() {
        return year2017;
    }

    public void setYear2017(ElectionYear year2018) {

        this.year2017 = year2018;
    }

    public ElectionYear getYear2022() {
        return year2022;
    }

    public void setYear2022(ElectionYear year2023) {
        this.year2022 = year2023;
    }

    public ElectionYear getYear2024() {
        return year2024;
    }

    public void setYear2024(ElectionYear year2024) {
        this.year2024 = year2024;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Reads the years in the order 2017, 2022, 2019, 2024, which is not declaration order but must
     * match writeToParcel. ElectionYear's class loader lets readParcelable find its CREATOR, and a
     * year written as null comes back as null.
     */
    public ElectionStates(Parcel in) {
        this.name = in.readString();
        this.hindiName = in.readString();
        this.year2017 = in.readParcelable(ElectionYear.class.getClassLoader());
        this.year2022 = in.readParcelable(ElectionYear.class.getClassLoader());
        this.year2019 = in.readParcelable(ElectionYear.class.getClassLoader());
        this.year2024 = in.readParcelable(ElectionYear.class.getClassLoader());
        this.isChecked=in.readByte() !=0;

    }



    public static final Creator<ElectionStates> CREATOR = new Creator<ElectionStates>() {
        @Override
        public ElectionStates createFromParcel(Parcel source) {
            return new ElectionStates(source);
        }

        @Override
        public ElectionStates[] newArray(int size) {
            return new ElectionStates[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.hindiName);
        dest.writeParcelable(this.year2017, flags);
        dest.writeParcelable(this.year2022, flags);
        dest.writeParcelable(this.year2019, flags);
        dest.writeParcelable(this.year2024, flags);
        dest.writeByte((byte) (this.isChecked ? 1 : 0));

    }


}
