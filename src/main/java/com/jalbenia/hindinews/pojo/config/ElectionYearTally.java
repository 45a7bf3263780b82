/*
 * Tally for one state in one year: total, lead/win and target figures as strings, a party list and
 * a Hindi name, all filled by Gson from the annotated keys. The party list is parcelled as a typed
 * list of ElectionParties, so parcelling a tally also parcels every party row in it.
 */
package com.jalbenia.hindinews.pojo.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ElectionYearTally implements Parcelable {

    @SerializedName("total")
    private String total;
    @SerializedName("leadwin")
    private String leadwin;
    @SerializedName("target")
    private String target;
    /**
     * The ArrayList type matches what createTypedArrayList returns, so the Parcel constructor
     * assigns the result without any conversion.
     */
    @SerializedName("parties")
    private ArrayList<ElectionParties> parties;
    @SerializedName("hindi_name")
    private String hindiName;


    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getLeadwin() {
        return leadwin;
    }

    public void setLeadwin(String leadwin) {
        this.leadwin = leadwin;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public ArrayList<ElectionParties> getParties() {
        return parties;
    }

    public void setParties(ArrayList<ElectionParties> parties) {
        this.parties = parties;
    }

    public String getHindiName() {
        return hindiName;
    }

    public void setHindiName(String hindiName) {
        this.hindiName = hindiName;
    }

    /**
     * The party list sits between target and hindiName in the stream; reading it out of place
     * would misalign hindiName and every read after it.
     */
    public ElectionYearTally(Parcel in) {
        this.total = in.readString();
        this.leadwin = in.readString();
        this.target = in.readString();
        this.parties = in.createTypedArrayList(ElectionParties.CREATOR);
        this.hindiName = in.readString();
    }

    public static final Creator<ElectionYearTally> CREATOR = new Creator<ElectionYearTally>() {
        @Override
        public ElectionYearTally createFromParcel(Parcel source) {
            return new ElectionYearTally(source);
        }

        @Override
        public ElectionYearTally[] newArray(int size) {
            return new ElectionYearTally[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the read order: three strings, then the party list, then hindiName.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.total);
        dest.writeString(this.leadwin);
        dest.writeString(this.target);
        dest.writeTypedList(this.parties);
        dest.writeString(this.hindiName);
    }

}
