/*
 * Holds one super-over innings' number, batting team, total, wickets and overs as strings that
 * Gson reads, and carries them through Parcels in that order. SuperOverNew parcels its innings
 * list by calling writeToParcel and CREATOR.createFromParcel on each item. This five-string layout
 * is therefore also part of SuperOverNew's parcel format.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One innings of a super over.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class SuperOverInnings(
        @SerializedName("number")
        var number: String? = null,
        @SerializedName("batting_team")
        var battingTeam: String? = null,
        @SerializedName("total")
        var total: String? = null,
        @SerializedName("wickets")
        var wickets: String? = null,
        @SerializedName("overs")
        var overs: String? = null
) : Parcelable {
        /**
         * Five reads, left to right, matching the writes below. A missing JSON key stays null
         * through the round trip.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(number)
                parcel.writeString(battingTeam)
                parcel.writeString(total)
                parcel.writeString(wickets)
                parcel.writeString(overs)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * SuperOverNew calls this object by the name CREATOR, and the framework looks it up by
         * that name.
         */
        companion object CREATOR : Parcelable.Creator<SuperOverInnings> {
                override fun createFromParcel(parcel: Parcel): SuperOverInnings {
                        return SuperOverInnings(parcel)
                }

                override fun newArray(size: Int): Array<SuperOverInnings?> {
                        return arrayOfNulls(size)
                }
        }
}
