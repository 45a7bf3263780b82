/*
 * Holds one named group of the points table with its teams, filled by Gson from the JSON keys team
 * and name. Both fields cross a Parcel in the same order in each direction.
 */
package com.jalbenia.hindinews.pojo.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PointsTableListPojo implements Parcelable {

    @SerializedName("team")
    private List<PointsTableTeamPojo> team;
    @SerializedName("name")
    private String name;

    public PointsTableListPojo() {
    }

    public String getName() {
        return name;
    }

    public List<PointsTableTeamPojo> getTeam() {
        return team;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTeam(List<PointsTableTeamPojo> team) {
        this.team = team;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size and then each team, and a null list is stored as a size
        // of -1.
        dest.writeTypedList(this.team);
        dest.writeString(this.name);
    }

    public PointsTableListPojo(Parcel in) {
        // Rebuilds the teams with the team class's CREATOR, and the -1 size written for a null
        // list comes back as null, not as an empty list.
        this.team = in.createTypedArrayList(PointsTableTeamPojo.CREATOR);
        this.name = in.readString();
    }

    public static final Parcelable.Creator<PointsTableListPojo> CREATOR = new Parcelable.Creator<PointsTableListPojo>() {
        @Override
        public PointsTableListPojo createFromParcel(Parcel source) {
            return new PointsTableListPojo(source);
        }

        @Override
        public PointsTableListPojo[] newArray(int size) {
            return new PointsTableListPojo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
