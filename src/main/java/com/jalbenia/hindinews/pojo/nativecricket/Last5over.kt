/*
 * Holds the runs, wickets and run rate of the last five overs as strings that Gson reads, and
 * carries them through Parcels in that order. The JSON key run_rate maps to runRate. Any key
 * missing from the response leaves its property null, and that null survives the round trip.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Runs and wickets of the last five overs.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class Last5over(
        @SerializedName("runs")
        var runs: String? = null,
        @SerializedName("wickets")
        var wickets: String? = null,
        @SerializedName("run_rate")
        var runRate: String? = null
) : Parcelable {
        /**
         * Reads runs, wickets, runRate in the order writeToParcel writes them, so a change to one
         * side needs the same change to the other.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(runs)
                parcel.writeString(wickets)
                parcel.writeString(runRate)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Last5over> {
                override fun createFromParcel(parcel: Parcel): Last5over {
                        return Last5over(parcel)
                }

                override fun newArray(size: Int): Array<Last5over?> {
                        return arrayOfNulls(size)
                }
        }
}
