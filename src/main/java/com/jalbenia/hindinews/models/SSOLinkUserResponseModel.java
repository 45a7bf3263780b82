package com.jalbenia.hindinews.models;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Response to a link request, with the link details in data and success and message inherited from
 * BaseModel for Gson.
 */
public class SSOLinkUserResponseModel extends BaseModel {
    @SerializedName("data")
    public SSOLinkUserData data;


    public SSOLinkUserResponseModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data is written here, matching the Parcel constructor, which reads only data;
        // success and message are not part of this parcel format.
        dest.writeParcelable(this.data, flags);
    }

    public SSOLinkUserResponseModel(Parcel in) {
        this.data = in.readParcelable(SSOLinkUserData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SSOLinkUserResponseModel> CREATOR = new Creator<SSOLinkUserResponseModel>() {
        @Override
        public SSOLinkUserResponseModel createFromParcel(Parcel source) {
            return new SSOLinkUserResponseModel(source);
        }

        @Override
        public SSOLinkUserResponseModel[] newArray(int size) {
            return new SSOLinkUserResponseModel[size];
        }
    };
}
