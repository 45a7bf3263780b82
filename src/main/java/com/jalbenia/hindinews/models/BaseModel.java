/*
 * Base of the sign-in response models: Gson fills success and message from a response, and the
 * Parcelable methods let an instance travel in a Bundle or Intent. writeToParcel and the Parcel
 * constructor must use the same order, success as a byte and then message, because a Parcel is
 * read back strictly by position.
 */
package com.jalbenia.hindinews.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbenia.hindinews.pojo.sso.Message;

import com.google.gson.annotations.SerializedName;

public class BaseModel implements Parcelable {

    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public Message message;

    public BaseModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 for true, and any non-zero byte reads back as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.message, flags);
    }

    public BaseModel(Parcel in) {
        this.success = in.readByte() != 0;
        this.message = in.readParcelable(Message.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseModel> CREATOR = new Creator<BaseModel>() {
        @Override
        public BaseModel createFromParcel(Parcel source) {
            return new BaseModel(source);
        }

        @Override
        public BaseModel[] newArray(int size) {
            return new BaseModel[size];
        }
    };
}
