/*
 * Holds the current partnership's runs and balls as strings that Gson reads, and carries them
 * through Parcels, runs first. writeToParcel and the Parcel constructor must keep that order. The
 * two strings carry no names, so changing the order on one side only would swap runs and balls.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The current partnership.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class Partnership(
        @SerializedName("runs")
        var runs: String? = null,
        @SerializedName("balls")
        var balls: String? = null
) : Parcelable {
        /**
         * Left-to-right argument order makes the first read runs and the second balls.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(runs)
                parcel.writeString(balls)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Partnership> {
                override fun createFromParcel(parcel: Parcel): Partnership {
                        return Partnership(parcel)
                }

                override fun newArray(size: Int): Array<Partnership?> {
                        return arrayOfNulls(size)
                }
        }
}
