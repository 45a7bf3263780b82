/*
 * Holds a team id and a text line that Gson reads, and carries them through Parcels as two
 * strings, teamId first. The Parcel constructor and writeToParcel must keep that order. A missing
 * key leaves its property null, and writeString and readString carry that null through unchanged.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The fall of wickets of the current innings.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class FallOfWicket(
        @SerializedName("team_id")
        var teamId: String? = null,
        @SerializedName("text")
        var text: String? = null
) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(teamId)
                parcel.writeString(text)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Named CREATOR so the framework can find it. newArray returns an array of nulls for the
         * framework to fill.
         */
        companion object CREATOR : Parcelable.Creator<FallOfWicket> {
                override fun createFromParcel(parcel: Parcel): FallOfWicket {
                        return FallOfWicket(parcel)
                }

                override fun newArray(size: Int): Array<FallOfWicket?> {
                        return arrayOfNulls(size)
                }
        }
}
