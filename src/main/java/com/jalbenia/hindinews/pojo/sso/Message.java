/*
 * Wraps the single text field of a sign-in answer, parsed by Gson from the "text" key, and passes
 * it between screens as a one-string Parcelable.
 */
package com.jalbenia.hindinews.pojo.sso;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The text the sign-in server sends with each answer, shown to the user as it is.
 */
public class Message implements Parcelable {

    @SerializedName("text")
    private String text;

    public Message() {
    }

    public Message(Parcel in) {
        // Reads the only value writeToParcel writes, so a null text stays null.
        this.text = in.readString();
    }

    public String getText() {
        return text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR field that the platform looks up to rebuild a Message from a parcel.
     */
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
