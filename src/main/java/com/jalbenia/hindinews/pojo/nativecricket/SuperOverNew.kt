/*
 * Holds the super-over innings list plus the equation and result strings, read by Gson and carried
 * through Parcels. The list is written first, as a presence flag and a count followed by each item
 * through SuperOverInnings' own writeToParcel. The two strings come after it, and the Parcel
 * constructor reads everything back in that order.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The super overs of a tied match on the score card.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class SuperOverNew(
        @SerializedName("innings")
        var innings: List<SuperOverInnings>? = null,
        @SerializedName("equation")
        var equation: String? = null,
        @SerializedName("result")
        var result: String? = null
) : Parcelable {
        /**
         * A first int of 0 gives null. Otherwise the count follows, and MutableList reads that
         * many SuperOverInnings before equation and result. Example: the ints 1, 2 followed by two
         * five-string records give a two-item list.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { SuperOverInnings.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                val innings = this.innings
                if (innings == null) {
                        parcel.writeInt(0)
                } else {
                        // Written even when the list is empty, so an empty list reads back as
                        // empty, not null.
                        parcel.writeInt(1)
                        parcel.writeInt(innings.size)
                        innings.forEach { it.writeToParcel(parcel, flags) }
                }
                parcel.writeString(equation)
                parcel.writeString(result)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<SuperOverNew> {
                override fun createFromParcel(parcel: Parcel): SuperOverNew {
                        return SuperOverNew(parcel)
                }

                override fun newArray(size: Int): Array<SuperOverNew?> {
                        return arrayOfNulls(size)
                }
        }
}
