/*
 * Holds a team's short name, full name and id as parsed by Gson, and writes the three strings to a
 * Parcel in the same order that CREATOR reads them back, so the two orders must change together.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TeamList(
    @SerializedName("name_Short") var nameShort: String? = null,
    @SerializedName("name_Full") var nameFull: String? = null,
    @SerializedName("team_Id") var teamId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameShort)
        parcel.writeString(nameFull)
        parcel.writeString(teamId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamList> {
        override fun createFromParcel(parcel: Parcel): TeamList {
            // Kotlin evaluates the arguments left to right, so they line up with nameShort,
            // nameFull and teamId as written.
            return TeamList(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TeamList?> {
            return arrayOfNulls(size)
        }
    }
}
