/*
 * Holds one over's summary strings and its list of Commentary lines, read by Gson and carried
 * through Parcels. The six strings go first, then the list. writeToParcel encodes the list by
 * calling each Commentary's writeToParcel, and the constructor decodes it with Commentary.CREATOR.
 * A null list and an empty list stay distinct across the round trip.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The commentary of one over with its summary.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class OverCommentary(
        @SerializedName("over")
        var over: String? = null,
        @SerializedName("runs")
        var runs: String? = null,
        @SerializedName("wickets")
        var wickets: String? = null,
        @SerializedName("score")
        var score: String? = null,
        @SerializedName("bowler")
        var bowler: String? = null,
        @SerializedName("batters")
        var batters: String? = null,
        @SerializedName("commentary")
        var commentary: List<Commentary>? = null
) : Parcelable {
        /**
         * After the six strings, a 0 flag gives null. Otherwise the next int is the count, and
         * MutableList calls createFromParcel that many times in order. Example: the ints 1, 2
         * followed by two Commentary records give a two-item list.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Commentary.CREATOR.createFromParcel(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(over)
                parcel.writeString(runs)
                parcel.writeString(wickets)
                parcel.writeString(score)
                parcel.writeString(bowler)
                parcel.writeString(batters)
                val commentary = this.commentary
                if (commentary == null) {
                        parcel.writeInt(0)
                } else {
                        // The 1 flag is written even for an empty list, so an empty list reads
                        // back as empty rather than null.
                        parcel.writeInt(1)
                        parcel.writeInt(commentary.size)
                        commentary.forEach { it.writeToParcel(parcel, flags) }
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<OverCommentary> {
                override fun createFromParcel(parcel: Parcel): OverCommentary {
                        return OverCommentary(parcel)
                }

                override fun newArray(size: Int): Array<OverCommentary?> {
                        return arrayOfNulls(size)
                }
        }
}
