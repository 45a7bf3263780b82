/*
 * Holds one super over's innings list and seven outcome strings, read by Gson and carried through
 * Parcels. Here the list goes first, unlike in OverCommentary where it comes last, so the Parcel
 * constructor must also read it first. Each Inning is written and read by Inning's own methods,
 * including its two-int Boolean encoding. The key status_Id must match the response's exact case,
 * because Gson compares names exactly.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One super over of a tied match: its innings and outcome.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class SuperOver(
        @SerializedName("innings")
        var innings: List<Inning>? = null,
        @SerializedName("number")
        var number: String? = null,
        @SerializedName("equation")
        var equation: String? = null,
        @SerializedName("result")
        var result: String? = null,
        @SerializedName("status_Id")
        var statusId: String? = null,
        @SerializedName("winningteam")
        var winningTeam: String? = null,
        @SerializedName("winmargin")
        var winMargin: String? = null,
        @SerializedName("status")
        var status: String? = null
) : Parcelable {
        /**
         * A first int of 0 means no list. Otherwise the next int is the count, and that many
         * Inning records follow before the seven strings. Example: the ints 1, 0 give an empty
         * list, and number is read next.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Inning.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Read once into a local so the null check and the writes use the same list.
                val innings = this.innings
                if (innings == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(innings.size)
                        innings.forEach { it.writeToParcel(parcel, flags) }
                }
                parcel.writeString(number)
                parcel.writeString(equation)
                parcel.writeString(result)
                parcel.writeString(statusId)
                parcel.writeString(winningTeam)
                parcel.writeString(winMargin)
                parcel.writeString(status)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<SuperOver> {
                override fun createFromParcel(parcel: Parcel): SuperOver {
                        return SuperOver(parcel)
                }

                override fun newArray(size: Int): Array<SuperOver?> {
                        return arrayOfNulls(size)
                }
        }
}
