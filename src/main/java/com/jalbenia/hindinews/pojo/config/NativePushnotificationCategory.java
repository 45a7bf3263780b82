/*
 * One push category from Config's "NativePushnotificationCategories" list, pairing a display name
 * with a subscribe name read from the JSON keys "displayname" and "subscribename". Config parcels
 * the list with writeTypedList and rebuilds it through CREATOR, whose constructor reads the two
 * strings in the order writeToParcel writes them.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NativePushnotificationCategory implements Parcelable {
    @SerializedName("displayname")
    private String displayname;
    @SerializedName("subscribename")
    private String subscribename;

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getSubscribename() {
        return subscribename;
    }

    public void setSubscribename(String subscribename) {
        this.subscribename = subscribename;
    }

    public static final Creator<NativePushnotificationCategory> CREATOR = new Creator<NativePushnotificationCategory>() {
        @Override
        public NativePushnotificationCategory createFromParcel(Parcel parcel) {
            return new NativePushnotificationCategory(parcel);
        }

        @Override
        public NativePushnotificationCategory[] newArray(int i) {
            return new NativePushnotificationCategory[i];
        }
    };

    public NativePushnotificationCategory() {
    }

    /**
     * Both fields are Strings, so changing the order on one side only would silently exchange the
     * display and subscribe names.
     */
    public NativePushnotificationCategory(Parcel in) {
        displayname=in.readString();
        subscribename=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(displayname);
        parcel.writeString(subscribename);
    }
}
