/*
 * Holds a substitute's name, team id, the player replaced and the over as strings that Gson reads,
 * and carries them through Parcels in that order. The JSON keys team_id and player_out map to
 * teamId and playerOut. Keys absent from the response leave nulls, which writeString and
 * readString carry unchanged.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A substitute who came on.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class SubstitiutePlayer(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("team_id")
        var teamId: String? = null,
        @SerializedName("player_out")
        var playerOut: String? = null,
        @SerializedName("over")
        var over: String? = null
) : Parcelable {
        /**
         * The four reads, evaluated left to right, fill name, teamId, playerOut and over, the same
         * order writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(teamId)
                parcel.writeString(playerOut)
                parcel.writeString(over)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Named CREATOR so the framework can find it.
         */
        companion object CREATOR : Parcelable.Creator<SubstitiutePlayer> {
                override fun createFromParcel(parcel: Parcel): SubstitiutePlayer {
                        return SubstitiutePlayer(parcel)
                }

                override fun newArray(size: Int): Array<SubstitiutePlayer?> {
                        return arrayOfNulls(size)
                }
        }
}
