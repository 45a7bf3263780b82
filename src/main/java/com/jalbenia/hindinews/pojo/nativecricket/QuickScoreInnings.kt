/*
 * Holds one innings of the quick score card as eight strings that Gson reads, and carries them
 * through Parcels. Unlike Inning, it uses snake_case keys such as batting_team and run_rate. It
 * also has a batting_team_name key beside batting_team, each mapped to its own property.
 * writeToParcel and the Parcel constructor walk the eight in declaration order, so a new property
 * must go in at the same position on both sides.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One innings on the quick score card.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class QuickScoreInnings(
        @SerializedName("number")
        var number: String? = null,
        @SerializedName("batting_team")
        var battingTeam: String? = null,
        @SerializedName("batting_team_name")
        var battingTeamName: String? = null,
        @SerializedName("total")
        var total: String? = null,
        @SerializedName("wickets")
        var wickets: String? = null,
        @SerializedName("overs")
        var overs: String? = null,
        @SerializedName("run_rate")
        var runRate: String? = null,
        @SerializedName("extras")
        var extras: String? = null
) : Parcelable {
        /**
         * Eight reads, left to right: number first, battingTeamName third and extras last, pairing
         * with the writes below.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        /**
         * Nulls are written too, so the reader always finds exactly eight strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(number)
                parcel.writeString(battingTeam)
                parcel.writeString(battingTeamName)
                parcel.writeString(total)
                parcel.writeString(wickets)
                parcel.writeString(overs)
                parcel.writeString(runRate)
                parcel.writeString(extras)
        }

        /**
         * Returns 0 because nothing here needs file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<QuickScoreInnings> {
                override fun createFromParcel(parcel: Parcel): QuickScoreInnings {
                        return QuickScoreInnings(parcel)
                }

                override fun newArray(size: Int): Array<QuickScoreInnings?> {
                        return arrayOfNulls(size)
                }
        }
}
