package com.jalbenia.hindinews.models;

import android.os.Parcel;
import android.os.Parcelable;

import pe.JsonKey;

public class SSOLinkUserData implements Parcelable {


    @JsonKey("phone")
    public String phone = "";

    @JsonKey("email")
    public String email = "";

    @JsonKey("text")
    public String text = "";

    @JsonKey("isPhoneSubscribed")
    public boolean phoneSubscribed = false;

    @JsonKey("isEmailSubscribed")
    public boolean emailSubscribed = false;

    @JsonKey("isloggedInPhoneSubscribed")
    public boolean loggedInPhoneSubscribed = false;

    @JsonKey("isloggedInEmailSubscribed")
    public boolean loggedInEmailSubscribed = false;

    @JsonKey("isMergeable")
    public boolean mergeable = false;

    @JsonKey("isPhoneRegistered")
    public boolean phoneRegistered = false;

    @JsonKey("isEmailRegistered")
    public boolean emailRegistered = false;

    @JsonKey("loggedInPhone")
    public String loggedInPhone;

    @JsonKey("loggedInEmail")
    public String loggedInEmail;


    public SSOLinkUserData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
