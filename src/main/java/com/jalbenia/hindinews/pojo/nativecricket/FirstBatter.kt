/*
 * Holds the striker's name and figures as the strings Gson reads, with no numeric parsing, and
 * carries them through Parcels. The six values go out and come back in one fixed order: name,
 * runs, balls, fours, sixes, strikeRate. The constructor and writeToParcel must therefore change
 * together. The JSON key strike_rate maps onto strikeRate.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The batter on strike.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class FirstBatter(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("runs")
        var runs: String? = null,
        @SerializedName("balls")
        var balls: String? = null,
        @SerializedName("fours")
        var fours: String? = null,
        @SerializedName("sixes")
        var sixes: String? = null,
        @SerializedName("strike_rate")
        var strikeRate: String? = null
) : Parcelable {
        /**
         * Kotlin evaluates arguments left to right, so the first string read becomes name and the
         * sixth becomes strikeRate, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(runs)
                parcel.writeString(balls)
                parcel.writeString(fours)
                parcel.writeString(sixes)
                parcel.writeString(strikeRate)
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<FirstBatter> {
                override fun createFromParcel(parcel: Parcel): FirstBatter {
                        return FirstBatter(parcel)
                }

                override fun newArray(size: Int): Array<FirstBatter?> {
                        return arrayOfNulls(size)
                }
        }
}
