/*
 * Holds a batsman's line from over commentary, including how he was out and his strike rate,
 * parsed by Gson and passed as a Parcelable. All seven fields are nullable strings, written and
 * read in the same constructor order.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BatsmanDetailOverCommentry(
    @SerializedName("Batsman")
    var Batsman :String?=null,
    @SerializedName("Runs")
    var Runs : String?=null,
    @SerializedName("Balls")
    var Balls :String?=null,
    @SerializedName("Fours")
    var Fours : String?=null,
    @SerializedName("Sixes")
    var Sixes : String?=null,
    @SerializedName("howout")
    var howout : String?=null,
    @SerializedName("Strikerate")
    var Strikerate : String?=null
): Parcelable {

    /**
     * writeString also stores null, so absent values survive the round trip without presence
     * flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Batsman)
        parcel.writeString(Runs)
        parcel.writeString(Balls)
        parcel.writeString(Fours)
        parcel.writeString(Sixes)
        parcel.writeString(howout)
        parcel.writeString(Strikerate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BatsmanDetailOverCommentry> {
        /**
         * Reads positionally, so adding or reordering a field means changing writeToParcel in
         * step.
         */
        override fun createFromParcel(parcel: Parcel): BatsmanDetailOverCommentry {
            return BatsmanDetailOverCommentry(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<BatsmanDetailOverCommentry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field the Parcelable framework looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BatsmanDetailOverCommentry> = Creator()
    }
}
