/*
 * Wraps one string read from the JSON key "value". Gson fills it through the no-argument
 * constructor, and the parcel round trip writes and reads just that string, so the two methods
 * stay in step. RelatedNewsPOJO holds lists of these for its headline and URL fields.
 */
package com.jalbenia.hindinews.pojo.relatednews;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FieldValuePOJO implements Parcelable {

    public static final Creator<FieldValuePOJO> CREATOR = new Creator<FieldValuePOJO>() {
        @Override
        public FieldValuePOJO createFromParcel(Parcel in) {
            return new FieldValuePOJO(in);
        }

        @Override
        public FieldValuePOJO[] newArray(int size) {
            return new FieldValuePOJO[size];
        }
    };

    @SerializedName("value")
    private String value;

    public FieldValuePOJO() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
    }

    public FieldValuePOJO(Parcel in) {
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
