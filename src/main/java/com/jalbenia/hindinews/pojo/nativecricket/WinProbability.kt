/*
 * Holds one team's id, name and chance of winning from the cricket feed. The chance stays the
 * feed's string, so any arithmetic must parse it first. The object crosses components as three
 * parcelled strings.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A team's chance of winning.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class WinProbability(
        @SerializedName("team_id")
        var teamId: String? = null,
        @SerializedName("team_name")
        var teamName: String? = null,
        @SerializedName("probability")
        var probability: String? = null
) : Parcelable {
        /**
         * Reads teamId, teamName and probability in writeToParcel's order. A null written for any
         * of them comes back as null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(teamId)
                parcel.writeString(teamName)
                parcel.writeString(probability)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<WinProbability> {
                override fun createFromParcel(parcel: Parcel): WinProbability {
                        return WinProbability(parcel)
                }

                /**
                 * Returns an all-null array of the requested size for the platform to fill.
                 */
                override fun newArray(size: Int): Array<WinProbability?> {
                        return arrayOfNulls(size)
                }
        }
}
