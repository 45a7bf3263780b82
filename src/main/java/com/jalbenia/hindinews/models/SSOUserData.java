/*
 * Gson model of the signed-in user: mobile number, name, client id, primary and secondary email,
 * gender, whether the account was just created and whether it is registered. Strings default to
 * empty and both flags to false when the JSON lacks them.
 */
package com.jalbenia.hindinews.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SSOUserData implements Parcelable {

    @SerializedName("cellNumber")
    public String cellNumber = "";

    @SerializedName("name")
    public String name = "";

    @SerializedName("clientId")
    public String clientId = "";

    @SerializedName("email")
    public String email = "";

    @SerializedName("secondaryEmail")
    public String secondaryEmail = "";

    @SerializedName("gender")
    public String gender = "";

    @SerializedName("signUp")
    public boolean signUp = false;

    @SerializedName("registered")
    public boolean registered;


    public SSOUserData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order differs from the declared order, with registered written second, right
        // after cellNumber; the constructor below mirrors it, and any new field must be added at
        // the same position in both.
        dest.writeString(this.cellNumber);
        dest.writeByte(this.registered ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.clientId);
        dest.writeString(this.email);
        dest.writeString(this.secondaryEmail);
        dest.writeString(this.gender);
        dest.writeByte(this.signUp ? (byte) 1 : (byte) 0);
    }

    public SSOUserData(Parcel in) {
        this.cellNumber = in.readString();
        this.registered = in.readByte() != 0;
        this.name = in.readString();
        this.clientId = in.readString();
        this.email = in.readString();
        this.secondaryEmail = in.readString();
        this.gender = in.readString();
        this.signUp = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SSOUserData> CREATOR = new Parcelable.Creator<SSOUserData>() {
        @Override
        public SSOUserData createFromParcel(Parcel source) {
            return new SSOUserData(source);
        }

        @Override
        public SSOUserData[] newArray(int size) {
            return new SSOUserData[size];
        }
    };
}
