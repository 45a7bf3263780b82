/*
 * Gson model of the data returned when linking accounts. For the phone and email entered, and for
 * the signed-in account, it records whether each is registered or subscribed and whether the
 * accounts can be merged. Several Java names drop the is prefix of their JSON keys, so
 * phoneSubscribed maps to isPhoneSubscribed. The field defaults are set when Gson calls the
 * no-argument constructor, so keys missing from the JSON leave empty strings or false, while
 * loggedInPhone and loggedInEmail stay null.
 */
package com.jalbenia.hindinews.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SSOLinkUserData implements Parcelable {


    @SerializedName("phone")
    public String phone = "";

    @SerializedName("email")
    public String email = "";

    @SerializedName("text")
    public String text = "";

    @SerializedName("isPhoneSubscribed")
    public boolean phoneSubscribed = false;

    @SerializedName("isEmailSubscribed")
    public boolean emailSubscribed = false;

    @SerializedName("isloggedInPhoneSubscribed")
    public boolean loggedInPhoneSubscribed = false;

    @SerializedName("isloggedInEmailSubscribed")
    public boolean loggedInEmailSubscribed = false;

    @SerializedName("isMergeable")
    public boolean mergeable = false;

    @SerializedName("isPhoneRegistered")
    public boolean phoneRegistered = false;

    @SerializedName("isEmailRegistered")
    public boolean emailRegistered = false;

    @SerializedName("loggedInPhone")
    public String loggedInPhone;

    @SerializedName("loggedInEmail")
    public String loggedInEmail;


    public SSOLinkUserData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel order, five strings then seven boolean bytes, differs from the field order above.
     * The Parcel constructor must read in exactly this sequence, because swapping two boolean
     * reads would silently exchange their values rather than fail.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.text);
        dest.writeString(this.loggedInPhone);
        dest.writeString(this.loggedInEmail);
        dest.writeByte(this.phoneRegistered ? (byte) 1 : (byte) 0);
        dest.writeByte(this.emailRegistered ? (byte) 1 : (byte) 0);
        dest.writeByte(this.phoneSubscribed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.emailSubscribed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.loggedInPhoneSubscribed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.loggedInEmailSubscribed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mergeable ? (byte) 1 : (byte) 0);
    }

    public SSOLinkUserData(Parcel in) {
        this.phone = in.readString();
        this.email = in.readString();
        this.text = in.readString();
        this.loggedInPhone = in.readString();
        this.loggedInEmail = in.readString();
        this.phoneRegistered = in.readByte() != 0;
        this.emailRegistered = in.readByte() != 0;
        this.phoneSubscribed = in.readByte() != 0;
        this.emailSubscribed = in.readByte() != 0;
        this.loggedInPhoneSubscribed = in.readByte() != 0;
        this.loggedInEmailSubscribed = in.readByte() != 0;
        this.mergeable = in.readByte() != 0;
    }

    public static final Creator<SSOLinkUserData> CREATOR = new Creator<SSOLinkUserData>() {
        @Override
        public SSOLinkUserData createFromParcel(Parcel source) {
            return new SSOLinkUserData(source);
        }

        @Override
        public SSOLinkUserData[] newArray(int size) {
            return new SSOLinkUserData[size];
        }
    };
}
