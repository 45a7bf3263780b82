/*
 * Describes one city entry: a name, a link and a nested list of ElectionData parsed by Gson, plus
 * a checked flag for selection state. The Parcel form writes the name, the link, the list and the
 * flag, in that order, and the Parcel constructor reads them back in the same order. Each nested
 * item is written by ElectionData's own writeToParcel and rebuilt through ElectionData.CREATOR.
 */
package com.jalbenia.hindinews.pojo.election;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ElectionCities implements Parcelable {

    public static final Creator<ElectionCities> CREATOR = new Creator<ElectionCities>() {
        @Override
        public ElectionCities createFromParcel(Parcel in) {
            return new ElectionCities(in);
        }

        @Override
        public ElectionCities[] newArray(int size) {
            return new ElectionCities[size];
        }
    };
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("clickedUrl")
    private String clickedUrl;
    @SerializedName("data")
    private List<ElectionData> electionData;
    /**
     * This flag has no SerializedName. It is public and is also reached through isChecked() and
     * setChecked(). It starts false and is written to the Parcel as a single byte.
     */
    public boolean isChecked = false;

    public ElectionCities() {
    }

    public String getCityName() {
        return cityName;
    }

    public String getClickedUrl() {
        return clickedUrl;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<ElectionData> getElectionData() {
        return electionData;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setClickedUrl(String clickedUrl) {
        this.clickedUrl = clickedUrl;
    }

    public void setElectionData(List<ElectionData> electionData) {
        this.electionData = electionData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityName);
        dest.writeString(this.clickedUrl);
        // A null list is written as a count of -1, and createTypedArrayList turns that back into
        // null.
        dest.writeTypedList(this.electionData);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public ElectionCities(Parcel in) {
        this.cityName = in.readString();
        this.clickedUrl = in.readString();
        // createTypedArrayList always returns a new ArrayList, so after unparcelling the list is
        // an ArrayList whatever type it was before.
        this.electionData = in.createTypedArrayList(ElectionData.CREATOR);
        // Any nonzero byte is read as true. writeToParcel itself writes only 1 or 0.
        this.isChecked = in.readByte() != 0;
    }
}
