/*
 * Top-level tally response: a list of ElectionStates plus a timestamp and source strings in
 * English and Hindi, on top of the fields from ApiStatus. Gson builds it through the no-argument
 * constructor. It can also be parcelled, with the nested state list written and read as a typed
 * list.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ElectionTally extends ApiStatus implements Parcelable {
    @SerializedName("states")
    private List<ElectionStates> electionStates;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("source")
    private String source;
    @SerializedName("source_hin")
    private String sourceHin;

    public ElectionTally(){

    }

    public List<ElectionStates> getElectionStates() {
        return electionStates;
    }

    public void setElectionStates(List<ElectionStates> electionStatesList) {
        this.electionStates = electionStatesList;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceHin() {
        return sourceHin;
    }

    public void setSourceHin(String sourceHin) {
        this.sourceHin = sourceHin;
    }

    /**
     * Reads the states list first with ElectionStates.CREATOR, which rebuilds each state together
     * with its nested years and tallies. The three strings follow, and this order must match
     * writeToParcel.
     */
    public ElectionTally(Parcel in) {
        this.electionStates = in.createTypedArrayList(ElectionStates.CREATOR);
        this.timestamp = in.readString();
        this.source = in.readString();
        this.sourceHin = in.readString();
    }

    public static final Creator<ElectionTally> CREATOR = new Creator<ElectionTally>() {
        @Override
        public ElectionTally createFromParcel(Parcel source) {
            return new ElectionTally(source);
        }

        @Override
        public ElectionTally[] newArray(int size) {
            return new ElectionTally[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList records the list size first, or -1 for a null list. As a result an empty list
     * comes back empty and a null one comes back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.electionStates);
        dest.writeString(this.timestamp);
        dest.writeString(this.source);
        dest.writeString(this.sourceHin);
    }

}
