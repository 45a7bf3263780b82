/*
 * Carries one match record from the points table data as thirteen strings: id, file name, number,
 * date, outcome, result, winner id, the vs id and names, and the venue id and names. Gson fills it
 * from the JSON keys in the SerializedName annotations, and Android copies it between components
 * through the Parcel methods. writeToParcel writes the strings in declaration order and the Parcel
 * constructor reads them in that same order, so the two lists must change together. No value is
 * parsed or checked, and dates and numbers stay as the strings received.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PointsTableMatchesPojo implements Parcelable {

    /**
     * Every field is a String, so numeric-looking JSON values such as id or number are kept
     * exactly as text, and a key absent from the JSON leaves its field null.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("filename")
    private String filename;
    @SerializedName("number")
    private String number;
    @SerializedName("date")
    private String date;
    @SerializedName("outcome")
    private String outcome;
    @SerializedName("result")
    private String result;
    @SerializedName("winner_id")
    private String winnerId;
    @SerializedName("vs_id")
    private String vsId;
    @SerializedName("vs_fullname")
    private String vsFullname;
    @SerializedName("vs_shortname")
    private String vsShortname;
    @SerializedName("venue_id")
    private String venueId;
    @SerializedName("venue_fullname")
    private String venueFullname;
    @SerializedName("venue_shortname")
    private String venueShortname;

    public String getDate() {
        return date;
    }

    public String getFilename() {
        return filename;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getOutcome() {
        return outcome;
    }

    public String getResult() {
        return result;
    }

    public String getVenueFullname() {
        return venueFullname;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getVenueShortname() {
        return venueShortname;
    }

    public String getVsFullname() {
        return vsFullname;
    }

    public String getVsId() {
        return vsId;
    }

    public String getVsShortname() {
        return vsShortname;
    }

    public String getWinnerId() {
        return winnerId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setVenueFullname(String venueFullname) {
        this.venueFullname = venueFullname;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public void setVenueShortname(String venueShortname) {
        this.venueShortname = venueShortname;
    }

    public void setVsFullname(String vsFullname) {
        this.vsFullname = vsFullname;
    }

    public void setVsId(String vsId) {
        this.vsId = vsId;
    }

    public void setVsShortname(String vsShortname) {
        this.vsShortname = vsShortname;
    }

    public void setWinnerId(String winnerId) {
        this.winnerId = winnerId;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all thirteen strings in declaration order, and because writeString accepts null,
        // missing values survive the round trip as null.
        dest.writeString(this.id);
        dest.writeString(this.filename);
        dest.writeString(this.number);
        dest.writeString(this.date);
        dest.writeString(this.outcome);
        dest.writeString(this.result);
        dest.writeString(this.winnerId);
        dest.writeString(this.vsId);
        dest.writeString(this.vsFullname);
        dest.writeString(this.vsShortname);
        dest.writeString(this.venueId);
        dest.writeString(this.venueFullname);
        dest.writeString(this.venueShortname);
    }

    /**
     * Has to read the strings in exactly the order writeToParcel wrote them, since a field added
     * to only one of the two methods shifts every later value into the wrong field.
     */
    public PointsTableMatchesPojo(Parcel in) {
        this.id = in.readString();
        this.filename = in.readString();
        this.number = in.readString();
        this.date = in.readString();
        this.outcome = in.readString();
        this.result = in.readString();
        this.winnerId = in.readString();
        this.vsId = in.readString();
        this.vsFullname = in.readString();
        this.vsShortname = in.readString();
        this.venueId = in.readString();
        this.venueFullname = in.readString();
        this.venueShortname = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a parcel, so it must
     * stay public static final and named CREATOR. PointsTableTeamPojo passes it to
     * createTypedArrayList to rebuild its matches list.
     */
    public static final Parcelable.Creator<PointsTableMatchesPojo> CREATOR = new Parcelable.Creator<PointsTableMatchesPojo>() {
        @Override
        public PointsTableMatchesPojo createFromParcel(Parcel source) {
            return new PointsTableMatchesPojo(source);
        }

        @Override
        public PointsTableMatchesPojo[] newArray(int size) {
            return new PointsTableMatchesPojo[size];
        }
    };
}
