/*
 * Describes one party's row in a tally: colour code, win/lead figure, English and Hindi names and
 * a party image. Each is a String that Gson fills from the annotated JSON keys and that is copied
 * to and from an Android Parcel. The Parcel constructor and writeToParcel share one field order,
 * colorcode through partyImage, and the two must stay in step.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ElectionParties implements Parcelable {
    @SerializedName("colorcode")
    private String colorcode;
    /**
     * Held as a String, so any arithmetic on it needs the caller to parse it first.
     */
    @SerializedName("winleads")
    private String winleads;
    @SerializedName("name_eng")
    private String nameEng;
    @SerializedName("name_hin")
    private String nameHin;
    @SerializedName("party_image")
    private String partyImage;

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public String getWinleads() {
        return winleads;
    }

    public void setWinleads(String winleads) {
        this.winleads = winleads;
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public String getNameHin() {
        return nameHin;
    }

    public void setNameHin(String nameHin) {
        this.nameHin = nameHin;
    }

    public String getPartyImage() {
        return partyImage;
    }

    public void setPartyImage(String partyImage) {
        this.partyImage = partyImage;
    }

    /**
     * Reads five strings in the order writeToParcel writes them; a string written as null comes
     * back as null.
     */
    public ElectionParties(Parcel in) {
        this.colorcode = in.readString();
        this.winleads = in.readString();
        this.nameEng = in.readString();
        this.nameHin = in.readString();
        this.partyImage = in.readString();
    }

    public static final Creator<ElectionParties> CREATOR = new Creator<ElectionParties>() {
        @Override
        public ElectionParties createFromParcel(Parcel source) {
            return new ElectionParties(source);
        }

        @Override
        public ElectionParties[] newArray(int size) {
            return new ElectionParties[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here mirrors the Parcel constructor, so a field appended here needs a matching
     * read appended there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.colorcode);
        dest.writeString(this.winleads);
        dest.writeString(this.nameEng);
        dest.writeString(this.nameHin);
        dest.writeString(this.partyImage);
    }

}
