package com.jalbenia.hindinews.models;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-in response carrying the user's details in data, with success and message inherited from
 * BaseModel.
 */
public class SSOUserResponseModel extends BaseModel {

    @SerializedName("data")
    public SSOUserData data;

    public SSOUserResponseModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data is written, and the Parcel constructor reads only data, so a round trip
        // through a Parcel keeps the user details while success and message are left at their
        // defaults.
        dest.writeParcelable(this.data, flags);
    }

    public SSOUserResponseModel(Parcel in) {
        this.data = in.readParcelable(SSOUserData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SSOUserResponseModel> CREATOR = new Creator<SSOUserResponseModel>() {
        @Override
        public SSOUserResponseModel createFromParcel(Parcel source) {
            return new SSOUserResponseModel(source);
        }

        @Override
        public SSOUserResponseModel[] newArray(int size) {
            return new SSOUserResponseModel[size];
        }
    };
}
