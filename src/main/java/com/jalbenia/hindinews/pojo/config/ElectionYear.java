/*
 * Wraps a single ElectionYearTally under the "tally" key, so each year entry in ElectionStates
 * maps to one nested JSON object. It passes that tally through a Parcel as a nested Parcelable.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ElectionYear implements Parcelable {
    @SerializedName("tally")
    private ElectionYearTally tally;

    public ElectionYearTally getTally() {
        return tally;
    }

    public void setTally(ElectionYearTally tally) {
        this.tally = tally;
    }


    /**
     * The class loader of ElectionYearTally lets readParcelable locate its CREATOR; a null tally
     * is written as null and read back as null.
     */
    public ElectionYear(Parcel in) {
        this.tally = in.readParcelable(ElectionYearTally.class.getClassLoader());
    }

    public static final Creator<ElectionYear> CREATOR = new Creator<ElectionYear>() {
        @Override
        public ElectionYear createFromParcel(Parcel source) {
            return new ElectionYear(source);
        }

        @Override
        public ElectionYear[] newArray(int size) {
            return new ElectionYear[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.tally, flags);
    }
}
