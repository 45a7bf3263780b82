/*
 * Holds one candidate record parsed from JSON by Gson and lets it move between Android components
 * as a Parcelable. The record has English and Hindi versions of the name, party, constituency and
 * win status, plus colour codes, an image URL and two story URLs. All fields are Strings. The
 * Parcel constructor and writeToParcel exchange them as sixteen strings in one fixed order, so the
 * two must be changed together. Each getter and setter only returns or stores one field, with no
 * checks.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class KeyCandidate implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild an instance from data written by writeToParcel. It
     * calls newArray when it needs a typed array, for example when a KeyCandidate[] is unparceled.
     */
    public static final Creator<KeyCandidate> CREATOR = new Creator<KeyCandidate>() {
        @Override
        public KeyCandidate createFromParcel(Parcel in) {
            return new KeyCandidate(in);
        }

        @Override
        public KeyCandidate[] newArray(int size) {
            return new KeyCandidate[size];
        }
    };
    @SerializedName("id")
    private String id;
    @SerializedName("candcode")
    private String candcode;
    @SerializedName("colorcode")
    private String colorcode;
    @SerializedName("colorcode_winstatus")
    private String colorcodeWinstatus;
    @SerializedName("constituency_eng")
    private String constituencyEng;
    @SerializedName("constituency_hin")
    private String constituencyHin;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("name_eng")
    private String nameEng;
    @SerializedName("name_hin")
    private String nameHin;
    @SerializedName("party_eng")
    private String partyEng;
    @SerializedName("party_hin")
    private String partyHin;
    @SerializedName("win_status_eng")
    private String winStatusEng;
    @SerializedName("win_status_hin")
    private String winStatusHin;
    private String place_holder;

    @SerializedName("english_story_url")
    private String englishStoryUrl;

    @SerializedName("hindi_story_url")
    private String hindiStoryUrl;

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. A reorder on one side only
     * would not fail but would shift values into the wrong fields; for example, if the constructor
     * read nameEng before imageUrl, imageUrl would receive nameEng's value.
     */
    public KeyCandidate(Parcel in) {
        id = in.readString();
        candcode = in.readString();
        colorcode = in.readString();
        colorcodeWinstatus = in.readString();
        constituencyEng = in.readString();
        constituencyHin = in.readString();
        imageUrl = in.readString();
        nameEng = in.readString();
        nameHin = in.readString();
        partyEng = in.readString();
        partyHin = in.readString();
        winStatusEng = in.readString();
        winStatusHin = in.readString();
        englishStoryUrl = in.readString();
        hindiStoryUrl = in.readString();
        // place_holder comes last here even though it is declared before the story URLs, matching
        // its last position in writeToParcel.
        place_holder = in.readString();
    }

    public String getCandcode() {
        return candcode;
    }

    public String getColorcode() {
        return colorcode;
    }

    public String getColorcodeWinstatus() {
        return colorcodeWinstatus;
    }

    public String getConstituencyEng() {
        return constituencyEng;
    }

    public String getConstituencyHin() {
        return constituencyHin;
    }

    public String getEnglishStoryUrl() {
        return englishStoryUrl;
    }

    public String getHindiStoryUrl() {
        return hindiStoryUrl;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNameEng() {
        return nameEng;
    }

    public String getNameHin() {
        return nameHin;
    }

    public String getPartyEng() {
        return partyEng;
    }

    public String getPartyHin() {
        return partyHin;
    }

    public String getPlace_holder() {
        return place_holder;
    }

    public String getWinStatusEng() {
        return winStatusEng;
    }

    public String getWinStatusHin() {
        return winStatusHin;
    }

    public void setCandcode(String candcode) {
        this.candcode = candcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public void setColorcodeWinstatus(String colorcodeWinstatus) {
        this.colorcodeWinstatus = colorcodeWinstatus;
    }

    public void setConstituencyEng(String constituencyEng) {
        this.constituencyEng = constituencyEng;
    }

    public void setConstituencyHin(String constituencyHin) {
        this.constituencyHin = constituencyHin;
    }

    public void setEnglishStoryUrl(String englishStoryUrl) {
        this.englishStoryUrl = englishStoryUrl;
    }

    public void setHindiStoryUrl(String hindiStoryUrl) {
        this.hindiStoryUrl = hindiStoryUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public void setNameHin(String nameHin) {
        this.nameHin = nameHin;
    }

    public void setPartyEng(String partyEng) {
        this.partyEng = partyEng;
    }

    public void setPartyHin(String partyHin) {
        this.partyHin = partyHin;
    }

    public void setPlace_holder(String place_holder) {
        this.place_holder = place_holder;
    }

    public void setWinStatusEng(String winStatusEng) {
        this.winStatusEng = winStatusEng;
    }

    public void setWinStatusHin(String winStatusHin) {
        this.winStatusHin = winStatusHin;
    }

    @Override
    public int describeContents() {
        // Zero states that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel format: id first and place_holder sixteenth.
        // writeString accepts null, and readString returns it as null, so unset fields stay null
        // after the round trip.
        dest.writeString(id);
        dest.writeString(candcode);
        dest.writeString(colorcode);
        dest.writeString(colorcodeWinstatus);
        dest.writeString(constituencyEng);
        dest.writeString(constituencyHin);
        dest.writeString(imageUrl);
        dest.writeString(nameEng);
        dest.writeString(nameHin);
        dest.writeString(partyEng);
        dest.writeString(partyHin);
        dest.writeString(winStatusEng);
        dest.writeString(winStatusHin);
        dest.writeString(englishStoryUrl);
        dest.writeString(hindiStoryUrl);
        dest.writeString(place_holder);
    }
}
