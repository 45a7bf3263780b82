package com.jalbenia.hindinews.pojo.sso;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import com.google.gson.annotations.SerializedName;

/**
 * Models the server's reply to a login request, along with three values the app sets itself:
 * whether the login was social, its source, and its mode. Gson fills the three annotated fields,
 * and the Parcelable methods carry all six fields so the whole object, local values included, can
 * be passed between components. The Parcel constructor must read in the same order that
 * writeToParcel writes.
 */
public class SocialResponsePojo extends ApiStatus implements Parcelable {
    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private Data data;

    @SerializedName("message")
    private Message message;

    private boolean isSocialLogin = false;

    private String loginSource;

    private String loginMode;

    public Data getData() {
        return data;
    }

    public String getLoginMode() {
        return loginMode;
    }

    public String getLoginSource() {
        return loginSource;
    }

    public Message getMessage() {
        return message;
    }

    public boolean isSocialLogin() {
        return isSocialLogin;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setLoginMode(String loginMode) {
        this.loginMode = loginMode;
    }

    public void setLoginSource(String loginSource) {
        this.loginSource = loginSource;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * The setter name drops the "is" prefix while the field keeps it.
     */
    public void setSocialLogin(boolean socialLogin) {
        isSocialLogin = socialLogin;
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
        dest.writeParcelable(this.data, flags);
        dest.writeParcelable(this.message, flags);
        dest.writeByte((byte) (this.isSocialLogin ? 1 : 0));
        dest.writeString(this.loginSource);
        dest.writeString(this.loginMode);
    }

    public SocialResponsePojo() {
    }

    public SocialResponsePojo(Parcel in) {
        this.success = in.readByte() != 0;
        // The class loaders for Data and Message let the nested Parcelables be instantiated when
        // they are read back.
        this.data = in.readParcelable(Data.class.getClassLoader());
        this.message = in.readParcelable(Message.class.getClassLoader());
        this.isSocialLogin = in.readByte() != 0;
        this.loginSource = in.readString();
        this.loginMode = in.readString();
    }

    public static final Creator<SocialResponsePojo> CREATOR = new Creator<SocialResponsePojo>() {
        @Override
        public SocialResponsePojo createFromParcel(Parcel source) {
            return new SocialResponsePojo(source);
        }

        @Override
        public SocialResponsePojo[] newArray(int size) {
            return new SocialResponsePojo[size];
        }
    };
}
