/*
 * Holds one innings' number, batting team and list of overs as Gson reads them from the cricket
 * feed. As a Parcelable it can pass between components, and each OverCommentary is written and
 * read through that class's own writeToParcel and CREATOR.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The commentary of one innings, over by over.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class TotalCommentoryInnings(
        @SerializedName("number")
        var number: String? = null,
        @SerializedName("batting_team")
        var battingTeam: String? = null,
        @SerializedName("overs")
        var overs: List<OverCommentary>? = null
) : Parcelable {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. The flag decides
         * whether a size and items follow, so a 0 flag gives null rather than an empty list.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { OverCommentary.CREATOR.createFromParcel(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(number)
                parcel.writeString(battingTeam)
                val overs = this.overs
                if (overs == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(overs.size)
                        // Each item writes itself inline with no class name before it, so the
                        // reader must call OverCommentary.CREATOR directly.
                        overs.forEach { it.writeToParcel(parcel, flags) }
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<TotalCommentoryInnings> {
                override fun createFromParcel(parcel: Parcel): TotalCommentoryInnings {
                        return TotalCommentoryInnings(parcel)
                }

                override fun newArray(size: Int): Array<TotalCommentoryInnings?> {
                        return arrayOfNulls(size)
                }
        }
}
