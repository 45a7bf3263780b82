/*
 * Models the server's reply to a logout request: Gson fills success, data and message from JSON,
 * and the object can also travel between Android components as a Parcelable. The no-arg
 * constructor is for Gson and callers, while the Parcel constructor and CREATOR rebuild an
 * instance from the bytes that writeToParcel produces.
 */
package com.jalbenia.hindinews.pojo.sso;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import com.google.gson.annotations.SerializedName;

public class LogoutResponsePojo extends ApiStatus implements Parcelable {

    @SerializedName("success")
    private boolean success;

    /**
     * Here "data" is a plain boolean flag, unlike the login response, where the same key holds a
     * Data object.
     */
    @SerializedName("data")
    private boolean data;

    @SerializedName("message")
    private Message message;


    public boolean getData() {
        return data;
    }

    public Message getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.success ? 1 : 0));
        dest.writeByte((byte) (this.data ? 1 : 0));
        dest.writeParcelable(this.message, flags);
    }

    public LogoutResponsePojo() {
    }

    public LogoutResponsePojo(Parcel in) {
        this.success = in.readByte() != 0;
        this.data = in.readByte() != 0;
        // Passing Message's class loader lets the nested object's class be found when it is
        // unparcelled.
        this.message = in.readParcelable(Message.class.getClassLoader());
    }

    public static final Creator<LogoutResponsePojo> CREATOR = new Creator<LogoutResponsePojo>() {
        @Override
        public LogoutResponsePojo createFromParcel(Parcel source) {
            return new LogoutResponsePojo(source);
        }

        @Override
        public LogoutResponsePojo[] newArray(int size) {
            return new LogoutResponsePojo[size];
        }
    };
}
