/*
 * Holds the key-candidate list that Gson fills from the "keycandidates" JSON key, on top of the
 * fields it inherits from ApiStatus, and lets that list travel between Android components as a
 * Parcelable.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ElectionCandidate extends ApiStatus implements Parcelable {

    @SerializedName("keycandidates")
    private List<KeyCandidate> keyCandidates;

    public List<KeyCandidate> getKeyCandidates() {
        return keyCandidates;
    }

    public void setKeyCandidates(List<KeyCandidate> keyCandidates) {
        this.keyCandidates = keyCandidates;
    }


    public ElectionCandidate() {
    }

    /**
     * Rebuilds the list with KeyCandidate.CREATOR; a list that was written as null comes back as
     * null, not as an empty list.
     */
    public ElectionCandidate(Parcel in) {
        this.keyCandidates = in.createTypedArrayList(KeyCandidate.CREATOR);
    }

    public static final Creator<ElectionCandidate> CREATOR = new Creator<ElectionCandidate>() {
        @Override
        public ElectionCandidate createFromParcel(Parcel source) {
            return new ElectionCandidate(source);
        }

        @Override
        public ElectionCandidate[] newArray(int size) {
            return new ElectionCandidate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the candidate list is written, so it is the only state the Parcel constructor reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.keyCandidates);
    }
}
