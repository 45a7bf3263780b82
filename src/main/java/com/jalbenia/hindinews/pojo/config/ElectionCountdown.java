/*
 * Carries the election countdown settings: an on/off flag, a start date-time string, a state, a
 * title, four section labels and four button labels, all filled by Gson from the JSON keys in the
 * annotations. The object can be passed through an Android Parcel. The Parcel constructor and
 * writeToParcel form a pair that must visit all twelve fields in one fixed order, starting with
 * title, then the flag, then the remaining strings. No no-argument constructor is declared, so the
 * Parcel constructor is the only one.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ElectionCountdown implements Parcelable{
    /**
     * A boolean field starts as false, so the countdown flag stays false when the JSON omits this
     * key.
     */
    @SerializedName("flag_election_countdown")
    private boolean flagElectionCountdown;
    @SerializedName("start_date_time")
    private String startDateTime;
    @SerializedName("state")
    private String state;
    @SerializedName("key_candidates")
    private String keyCandidates;
    @SerializedName("title")
    private String title;
    @SerializedName("constituencies")
    private String constituencies;
    @SerializedName("results")
    private String results;
    @SerializedName("alliances")
    private String alliances;
    /**
     * Gson matches keys literally, so this annotation must keep the exact text
     * "allianceBtn_btn_name", which has a different form from the other three button keys.
     */
    @SerializedName("allianceBtn_btn_name")
    private String allianceBtnName;
    @SerializedName("constituency_btn_name")
    private String constituencyBtnName;
    @SerializedName("key_candidate_btn_name")
    private String keyCandidateBtnName;
    @SerializedName("result_btn_name")
    private String resultBtnName;

    public boolean isFlagElectionCountdown() {
        return flagElectionCountdown;
    }

    public void setFlagElectionCountdown(boolean flagElectionCountdown) {
        this.flagElectionCountdown = flagElectionCountdown;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKeyCandidates() {
        return keyCandidates;
    }

    public void setKeyCandidates(String keyCandidates) {
        this.keyCandidates = keyCandidates;
    }

    public String getConstituencies() {
        return constituencies;
    }

    public void setConstituencies(String constituencies) {
        this.constituencies = constituencies;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public String getAlliances() {
        return alliances;
    }

    public void setAlliances(String alliances) {
        this.alliances = alliances;
    }

    public String getAllianceBtnName() {
        return allianceBtnName;
    }

    public void setAllianceBtnName(String allianceBtnName) {
        this.allianceBtnName = allianceBtnName;
    }

    public String getConstituencyBtnName() {
        return constituencyBtnName;
    }

    public void setConstituencyBtnName(String constituencyBtnName) {
        this.constituencyBtnName = constituencyBtnName;
    }

    public String getKeyCandidateBtnName() {
        return keyCandidateBtnName;
    }

    public void setKeyCandidateBtnName(String keyCandidateBtnName) {
        this.keyCandidateBtnName = keyCandidateBtnName;
    }

    public String getResultBtnName() {
        return resultBtnName;
    }

    public void setResultBtnName(String resultBtnName) {
        this.resultBtnName = resultBtnName;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and title comes first even
     * though it is declared fifth. Swapping any two reads would shift every later string into the
     * wrong field.
     */
    public ElectionCountdown(Parcel in) {
        this.title = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        this.flagElectionCountdown = in.readByte() != 0;
        this.startDateTime = in.readString();
        this.state = in.readString();
        this.keyCandidates = in.readString();
        this.constituencies = in.readString();
        this.results=in.readString();
        this.alliances=in.readString();
        this.allianceBtnName=in.readString();
        this.constituencyBtnName=in.readString();
        this.keyCandidateBtnName=in.readString();
        this.resultBtnName=in.readString();

    }

    public static final Creator<ElectionCountdown> CREATOR = new Creator<ElectionCountdown>() {
        @Override
        public ElectionCountdown createFromParcel(Parcel source) {
            return new ElectionCountdown(source);
        }

        @Override
        public ElectionCountdown[] newArray(int size) {
            return new ElectionCountdown[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the contract for the Parcel constructor: title, the flag byte, then ten
     * strings from startDateTime to resultBtnName. A new field must be added at the same position
     * in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeByte((byte) (this.flagElectionCountdown ? 1 : 0));
        dest.writeString(this.startDateTime);
        dest.writeString(this.state);
        dest.writeString(this.keyCandidates);
        dest.writeString(this.constituencies);
        dest.writeString(this.results);
        dest.writeString(this.alliances);
        dest.writeString(this.allianceBtnName);
        dest.writeString(this.constituencyBtnName);
        dest.writeString(this.keyCandidateBtnName);
        dest.writeString(this.resultBtnName);

    }

}
