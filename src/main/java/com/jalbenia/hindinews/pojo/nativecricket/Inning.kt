/*
 * Holds one innings' figures, seven strings and two nullable flags, as Gson reads them, and
 * carries them through Parcels. The strings go through writeString and readString, which keep
 * null. Each Boolean? needs two ints to keep its three states: a presence int, then the value only
 * when one is present. SuperOver parcels its innings list by calling these same two methods for
 * each item.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One innings of a match in the cricket feed (the same keys as the home widget's innings).
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class Inning(
        @SerializedName("number")
        var number: String? = null,
        @SerializedName("battingteam")
        var battingTeam: String? = null,
        @SerializedName("total")
        var total: String? = null,
        @SerializedName("wickets")
        var wickets: String? = null,
        @SerializedName("overs")
        var overs: String? = null,
        @SerializedName("allottedOvers")
        var allottedOvers: String? = null,
        @SerializedName("runrate")
        var runRate: String? = null,
        @SerializedName("isdeclared")
        var isDeclared: Boolean? = null,
        @SerializedName("hasFollowedOn")
        var hasFollowedOn: Boolean? = null
) : Parcelable {
        /**
         * For each flag, the first readInt is the presence int, and a second int is read only when
         * that one is nonzero. Left-to-right argument order keeps isDeclared's ints ahead of
         * hasFollowedOn's. Example: the ints 1, 0, 0 give isDeclared = false and hasFollowedOn =
         * null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(number)
                parcel.writeString(battingTeam)
                parcel.writeString(total)
                parcel.writeString(wickets)
                parcel.writeString(overs)
                parcel.writeString(allottedOvers)
                parcel.writeString(runRate)
                // Copied to a local so the null check and the value written see the same value.
                // true writes 1 then 1, false writes 1 then 0, and null writes only 0.
                val isDeclared = this.isDeclared
                parcel.writeInt(if (isDeclared == null) 0 else 1)
                if (isDeclared != null) parcel.writeInt(if (isDeclared) 1 else 0)
                val hasFollowedOn = this.hasFollowedOn
                parcel.writeInt(if (hasFollowedOn == null) 0 else 1)
                if (hasFollowedOn != null) parcel.writeInt(if (hasFollowedOn) 1 else 0)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Inning> {
                override fun createFromParcel(parcel: Parcel): Inning {
                        return Inning(parcel)
                }

                override fun newArray(size: Int): Array<Inning?> {
                        return arrayOfNulls(size)
                }
        }
}
