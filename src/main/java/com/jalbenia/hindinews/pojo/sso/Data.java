/*
 * Holds the account that a sign-in answer returns, filled by Gson from its JSON keys, and carries
 * it between screens as a Parcelable. Most fields cannot change after parsing. Only email and name
 * have setters, so the app can change those two locally without touching the ids or the token. The
 * parcel constructor and writeToParcel must keep the same eight-field order.
 */
package com.jalbenia.hindinews.pojo.sso;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the sign-in server answers a login, an OTP check or a social login:
 * whether this call created the account, its ids, contacts and the token later calls send.
 */
public class Data implements Parcelable {

    @SerializedName("signUp")
    private boolean signUp;

    @SerializedName("clientId")
    private String clientId;

    @SerializedName("email")
    private String email;

    @SerializedName("secondaryEmail")
    private String secondaryEmail;

    @SerializedName("name")
    private String name;

    /**
     * The JSON key is cellNumber, while the field and its getter use mobileNumber. Renaming the
     * field is harmless; changing the annotation is not.
     */
    @SerializedName("cellNumber")
    private String mobileNumber;

    @SerializedName("gender")
    private String gender;

    @SerializedName("authToken")
    private String authToken;

    public Data() {
    }

    public Data(Parcel in) {
        // The boolean travels as one byte, and any non-zero value reads back as true. It must stay
        // first, matching writeToParcel.
        this.signUp = in.readByte() != 0;
        this.clientId = in.readString();
        this.email = in.readString();
        this.secondaryEmail = in.readString();
        this.name = in.readString();
        this.mobileNumber = in.readString();
        this.gender = in.readString();
        this.authToken = in.readString();
    }

    public boolean isSignUp() {
        return signUp;
    }

    public String getClientId() {
        return clientId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getGender() {
        return gender;
    }

    public String getAuthToken() {
        return authToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes signUp as 1 or 0 because the constructor reads it back in byte form.
        dest.writeByte((byte) (this.signUp ? 1 : 0));
        dest.writeString(this.clientId);
        dest.writeString(this.email);
        dest.writeString(this.secondaryEmail);
        dest.writeString(this.name);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.gender);
        dest.writeString(this.authToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel source) {
            return new Data(source);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
