/*
 * Top-level points table response that extends ApiStatus and holds the standings list Gson reads
 * from the standings key. Its Parcel methods carry only that list, through
 * PointsTableListPojo.CREATOR, and call nothing on the superclass.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PointsTableResponsePOJO extends ApiStatus implements Parcelable {

    @SerializedName("standings")
    private List<PointsTableListPojo> standings;

    public PointsTableResponsePOJO() {
    }


    public List<PointsTableListPojo> getStandings() {
        return standings;
    }

    public void setStandings(List<PointsTableListPojo> standings) {
        this.standings = standings;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null standings list is written as size -1 and read back as null.
        dest.writeTypedList(this.standings);
    }

    public PointsTableResponsePOJO(Parcel in) {
        this.standings = in.createTypedArrayList(PointsTableListPojo.CREATOR);
    }

    public static final Creator<PointsTableResponsePOJO> CREATOR = new Creator<PointsTableResponsePOJO>() {
        @Override
        public PointsTableResponsePOJO createFromParcel(Parcel source) {
            return new PointsTableResponsePOJO(source);
        }

        @Override
        public PointsTableResponsePOJO[] newArray(int size) {
            return new PointsTableResponsePOJO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
