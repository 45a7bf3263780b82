/*
 * Describes an HTML block that can be shown at a given position. Gson maps "isEnabled" to the
 * display flag, "position" to an int and "value" to the HTML content. The three fields round-trip
 * through a Parcel in that same order.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Iframe implements Parcelable {
    @SerializedName("isEnabled")
    private boolean displayHtml;
    /**
     * Gson builds through the no-argument constructor, so this stays 0 when the JSON has no
     * "position" key.
     */
    @SerializedName("position")
    private int position;
    @SerializedName("value")
    private String displayHtmContent;

    public String getDisplayHtmlContent() {
        return displayHtmContent;
    }

    public void setDisplayHtmlContent(String displayHtml) {
        this.displayHtmContent = displayHtml;
    }

    public Iframe() {
    }

    public boolean isDisplayHtml() {
        return displayHtml;
    }

    public void setDisplayHtml(boolean displayHtml) {
        this.displayHtml = displayHtml;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.displayHtml ? 1 : 0));
        dest.writeInt(this.position);
        dest.writeString(this.displayHtmContent);
    }

    /**
     * Reads the flag byte, then the int position, then the content string, matching writeToParcel;
     * a non-zero byte means the flag is on.
     */
    public Iframe(Parcel in) {
        this.displayHtml = in.readByte() != 0;
        this.position = in.readInt();
        this.displayHtmContent=in.readString();
    }

    public static final Creator<Iframe> CREATOR = new Creator<Iframe>() {
        @Override
        public Iframe createFromParcel(Parcel source) {
            return new Iframe(source);
        }

        @Override
        public Iframe[] newArray(int size) {
            return new Iframe[size];
        }
    };
}
