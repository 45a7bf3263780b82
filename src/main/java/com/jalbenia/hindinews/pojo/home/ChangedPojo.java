/*
 * Holds the two int values Gson reads from "sec" and "usec", and parcels them as two ints.
 * StoryElementPojo writes it with writeParcelable and reads it back through this CREATOR, so the
 * layout here is part of that class's parcel too.
 */
package com.jalbenia.hindinews.pojo.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChangedPojo implements Parcelable {
    @SerializedName("sec")
    private int sec;

    @SerializedName("usec")
    private int usec;

    /**
     * The reads follow writeToParcel's order, sec first and then usec, since a Parcel keeps no
     * field names.
     */
    public ChangedPojo(Parcel parcel) {
        sec = parcel.readInt();
        usec = parcel.readInt();
    }

    public static final Creator<ChangedPojo> CREATOR = new Creator<ChangedPojo>() {
        @Override
        public ChangedPojo createFromParcel(Parcel parcel) {
            return new ChangedPojo(parcel);
        }

        @Override
        public ChangedPojo[] newArray(int i) {
            return new ChangedPojo[i];
        }
    };

    public int getSec() {
        return sec;
    }

    public int getUsec() {
        return usec;
    }

    public void setSec(int sec) {
        this.sec = sec;
    }

    public void setUsec(int usec) {
        this.usec = usec;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(sec);
        parcel.writeInt(usec);
    }
}
