/*
 * Holds one super-over ball's number, runs and event as strings that Gson reads, and carries them
 * through Parcels in that order. The Parcel constructor and writeToParcel depend only on that
 * shared order. Adding a property therefore means adding it at the same position in the
 * parameters, the constructor and writeToParcel.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One ball of a super over.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class SuperOverBalls(
        @SerializedName("ball")
        var ball: String? = null,
        @SerializedName("runs")
        var runs: String? = null,
        @SerializedName("event")
        var event: String? = null
) : Parcelable {
        /**
         * Reads left to right: ball, runs, event, each null if it was written as null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(ball)
                parcel.writeString(runs)
                parcel.writeString(event)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<SuperOverBalls> {
                override fun createFromParcel(parcel: Parcel): SuperOverBalls {
                        return SuperOverBalls(parcel)
                }

                override fun newArray(size: Int): Array<SuperOverBalls?> {
                        return arrayOfNulls(size)
                }
        }
}
