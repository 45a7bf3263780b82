/*
 * Holds a set of string values for a sign-on flow, read from JSON by Gson, and lets the set travel
 * as a Parcelable. The values cover home, init, verify, OTP, login, password and link steps, each
 * in separate mobile and email variants. Twenty-four String fields are written by writeToParcel
 * and read back by the Parcel constructor in the order they are declared. Adding or moving a field
 * therefore means changing the declaration list and both parcel methods, and, if the field comes
 * from JSON, its @SerializedName key. The getters and setters only return or store one field each,
 * with no checks.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MobileSSO implements Parcelable {
    /**
     * A key absent from the JSON leaves its field null, since no field here has a default value.
     */
    @SerializedName("ssoMobileBaseUrl")
    private String ssoMobileBaseUrl;

    /**
     * Several JSON keys differ from the field names. v4mobileHome fills mobileHome, v4emailHome
     * fills emailHome, v2mobileInit fills mobileInit, v2emailInit fills emailInit, v2mobileVerify
     * fills mobileRegistrationVerify, and v2emailVerify fills emailRegistrationVerify. A search
     * for a field name will therefore not find its key in a JSON payload.
     */
    @SerializedName("v4mobileHome")
    private String mobileHome;

    @SerializedName("v4emailHome")
    private String emailHome;

    @SerializedName("v2mobileInit")
    private String mobileInit;

    @SerializedName("v2emailInit")
    private String emailInit;

    @SerializedName("v2mobileVerify")
    private String mobileRegistrationVerify;

    @SerializedName("v2emailVerify")
    private String emailRegistrationVerify;

    /**
     * From here down, each JSON key is spelled the same as its field.
     */
    @SerializedName("mobileRegistrationVerifyOtp")
    private String mobileRegistrationVerifyOtp;

    @SerializedName("emailRegistrationVerifyOtp")
    private String emailRegistrationVerifyOtp;

    @SerializedName("v2help")
    private String v2help;

    @SerializedName("setPassword")
    private String setPassword;

    @SerializedName("mobileLogin")
    private String mobileLogin;

    @SerializedName("emailLogin")
    private String emailLogin;

    @SerializedName("mobileGenerateOtp")
    private String mobileGenerateOtp;

    @SerializedName("emailGenerateOtp")
    private String emailGenerateOtp;

    @SerializedName("mobileLoginViaOtp")
    private String mobileLoginViaOtp;

    @SerializedName("emailLoginViaOtp")
    private String emailLoginViaOtp;

    @SerializedName("forgotMobileVerifyOTP")
    private String forgotMobileVerifyOTP;

    @SerializedName("forgotEmailVerifyOTP")
    private String forgotEmailVerifyOTP;

    @SerializedName("forgotUpdatePassword")
    private String forgotUpdatePassword;

    @SerializedName("linkMobileGenerateOtp")
    private String linkMobileGenerateOtp;

    @SerializedName("linkEmailGenerateOtp")
    private String linkEmailGenerateOtp;

    @SerializedName("linkMobileViaOtp")
    private String linkMobileViaOtp;

    @SerializedName("linkEmailViaOtp")
    private String linkEmailViaOtp;

    /**
     * Android calls createFromParcel to rebuild an instance from a parcel written by
     * writeToParcel, and newArray to size a typed array of them.
     */
    public static final Creator<MobileSSO> CREATOR = new Creator<MobileSSO>() {
        @Override
        public MobileSSO createFromParcel(Parcel in) {
            return new MobileSSO(in);
        }

        @Override
        public MobileSSO[] newArray(int size) {
            return new MobileSSO[size];
        }
    };

    /**
     * Gson can build an instance through this no-argument constructor before setting fields from
     * the JSON. Code can also create an instance this way and fill it with the setters.
     */
    public MobileSSO() {
    }

    /**
     * The getters appear in alphabetical order rather than declaration order, so their order says
     * nothing about the parcel layout.
     */
    public String getEmailGenerateOtp() {
        return emailGenerateOtp;
    }

    public String getEmailHome() {
        return emailHome;
    }

    public String getEmailInit() {
        return emailInit;
    }

    public String getEmailLogin() {
        return emailLogin;
    }

    public String getEmailLoginViaOtp() {
        return emailLoginViaOtp;
    }

    public String getEmailRegistrationVerify() {
        return emailRegistrationVerify;
    }

    public String getEmailRegistrationVerifyOtp() {
        return emailRegistrationVerifyOtp;
    }

    public String getForgotEmailVerifyOTP() {
        return forgotEmailVerifyOTP;
    }

    public String getForgotMobileVerifyOTP() {
        return forgotMobileVerifyOTP;
    }

    public String getForgotUpdatePassword() {
        return forgotUpdatePassword;
    }

    public String getLinkEmailGenerateOtp() {
        return linkEmailGenerateOtp;
    }

    public String getLinkEmailViaOtp() {
        return linkEmailViaOtp;
    }

    public String getLinkMobileGenerateOtp() {
        return linkMobileGenerateOtp;
    }

    public String getLinkMobileViaOtp() {
        return linkMobileViaOtp;
    }

    public String getMobileGenerateOtp() {
        return mobileGenerateOtp;
    }

    public String getMobileHome() {
        return mobileHome;
    }

    public String getMobileInit() {
        return mobileInit;
    }

    public String getMobileLogin() {
        return mobileLogin;
    }

    public String getMobileLoginViaOtp() {
        return mobileLoginViaOtp;
    }

    public String getMobileRegistrationVerify() {
        return mobileRegistrationVerify;
    }

    public String getMobileRegistrationVerifyOtp() {
        return mobileRegistrationVerifyOtp;
    }

    public String getSetPassword() {
        return setPassword;
    }

    public String getSsoMobileBaseUrl() {
        return ssoMobileBaseUrl;
    }

    public String getV2help() {
        return v2help;
    }

    /**
     * Each setter stores the value as given, including null or an empty string, and changes
     * nothing else.
     */
    public void setEmailGenerateOtp(String emailGenerateOtp) {
        this.emailGenerateOtp = emailGenerateOtp;
    }

    public void setEmailHome(String emailHome) {
        this.emailHome = emailHome;
    }

    public void setEmailInit(String emailInit) {
        this.emailInit = emailInit;
    }

    public void setEmailLogin(String emailLogin) {
        this.emailLogin = emailLogin;
    }

    public void setEmailLoginViaOtp(String emailLoginViaOtp) {
        this.emailLoginViaOtp = emailLoginViaOtp;
    }

    public void setEmailRegistrationVerify(String emailRegistrationVerify) {
        this.emailRegistrationVerify = emailRegistrationVerify;
    }

    public void setEmailRegistrationVerifyOtp(String emailRegistrationVerifyOtp) {
        this.emailRegistrationVerifyOtp = emailRegistrationVerifyOtp;
    }

    public void setForgotEmailVerifyOTP(String forgotEmailVerifyOTP) {
        this.forgotEmailVerifyOTP = forgotEmailVerifyOTP;
    }

    public void setForgotMobileVerifyOTP(String forgotMobileVerifyOTP) {
        this.forgotMobileVerifyOTP = forgotMobileVerifyOTP;
    }

    public void setForgotUpdatePassword(String forgotUpdatePassword) {
        this.forgotUpdatePassword = forgotUpdatePassword;
    }

    public void setLinkEmailGenerateOtp(String linkEmailGenerateOtp) {
        this.linkEmailGenerateOtp = linkEmailGenerateOtp;
    }

    public void setLinkEmailViaOtp(String linkEmailViaOtp) {
        this.linkEmailViaOtp = linkEmailViaOtp;
    }

    public void setLinkMobileGenerateOtp(String linkMobileGenerateOtp) {
        this.linkMobileGenerateOtp = linkMobileGenerateOtp;
    }

    public void setLinkMobileViaOtp(String linkMobileViaOtp) {
        this.linkMobileViaOtp = linkMobileViaOtp;
    }

    public void setMobileGenerateOtp(String mobileGenerateOtp) {
        this.mobileGenerateOtp = mobileGenerateOtp;
    }

    public void setMobileHome(String mobileHome) {
        this.mobileHome = mobileHome;
    }

    public void setMobileInit(String mobileInit) {
        this.mobileInit = mobileInit;
    }

    public void setMobileLogin(String mobileLogin) {
        this.mobileLogin = mobileLogin;
    }

    public void setMobileLoginViaOtp(String mobileLoginViaOtp) {
        this.mobileLoginViaOtp = mobileLoginViaOtp;
    }

    public void setMobileRegistrationVerify(String mobileRegistrationVerify) {
        this.mobileRegistrationVerify = mobileRegistrationVerify;
    }

    public void setMobileRegistrationVerifyOtp(String mobileRegistrationVerifyOtp) {
        this.mobileRegistrationVerifyOtp = mobileRegistrationVerifyOtp;
    }

    public void setSetPassword(String setPassword) {
        this.setPassword = setPassword;
    }

    public void setSsoMobileBaseUrl(String ssoMobileBaseUrl) {
        this.ssoMobileBaseUrl = ssoMobileBaseUrl;
    }

    public void setV2help(String v2help) {
        this.v2help = v2help;
    }

    @Override
    public int describeContents() {
        // Zero marks the parcel as carrying no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format: ssoMobileBaseUrl first and linkEmailViaOtp
        // twenty-fourth, one string per field. Null fields are written as null and come back null,
        // so unset values keep their state across the trip.
        dest.writeString(ssoMobileBaseUrl);
        dest.writeString(mobileHome);
        dest.writeString(emailHome);
        dest.writeString(mobileInit);
        dest.writeString(emailInit);
        dest.writeString(mobileRegistrationVerify);
        dest.writeString(emailRegistrationVerify);
        dest.writeString(mobileRegistrationVerifyOtp);
        dest.writeString(emailRegistrationVerifyOtp);
        dest.writeString(v2help);
        dest.writeString(setPassword);
        dest.writeString(mobileLogin);
        dest.writeString(emailLogin);
        dest.writeString(mobileGenerateOtp);
        dest.writeString(emailGenerateOtp);
        dest.writeString(mobileLoginViaOtp);
        dest.writeString(emailLoginViaOtp);
        dest.writeString(forgotMobileVerifyOTP);
        dest.writeString(forgotEmailVerifyOTP);
        dest.writeString(forgotUpdatePassword);
        dest.writeString(linkMobileGenerateOtp);
        dest.writeString(linkEmailGenerateOtp);
        dest.writeString(linkMobileViaOtp);
        dest.writeString(linkEmailViaOtp);
    }

    /**
     * Reads the twenty-four strings in the same order writeToParcel wrote them. A mismatch would
     * not fail but would move values into the wrong fields. For example, if the mobileHome read
     * were dropped, emailHome would receive mobileHome's value, and each later field would take
     * the value meant for the field before it.
     */
    public MobileSSO(Parcel in) {
        ssoMobileBaseUrl = in.readString();
        mobileHome = in.readString();
        emailHome = in.readString();
        mobileInit = in.readString();
        emailInit = in.readString();
        mobileRegistrationVerify = in.readString();
        emailRegistrationVerify = in.readString();
        mobileRegistrationVerifyOtp = in.readString();
        emailRegistrationVerifyOtp = in.readString();
        v2help = in.readString();
        setPassword = in.readString();
        mobileLogin = in.readString();
        emailLogin = in.readString();
        mobileGenerateOtp = in.readString();
        emailGenerateOtp = in.readString();
        mobileLoginViaOtp = in.readString();
        emailLoginViaOtp = in.readString();
        forgotMobileVerifyOTP = in.readString();
        forgotEmailVerifyOTP = in.readString();
        forgotUpdatePassword = in.readString();
        linkMobileGenerateOtp = in.readString();
        linkEmailGenerateOtp = in.readString();
        linkMobileViaOtp = in.readString();
        // Reading stops after the twenty-fourth string, leaving the parcel positioned just after
        // this object's data for whatever the caller reads next.
        linkEmailViaOtp = in.readString();
    }
}
