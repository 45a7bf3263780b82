/*
 * Holds one batsman's scoring line, filled by Gson through the serialized names and passed between
 * Android components as a Parcelable. writeToParcel and the nested Creator must agree on field
 * order and encoding, or values land in the wrong properties.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BatsmanDetail(
    @SerializedName("id")
    var id: String?=null,
    @SerializedName("Batsman")
    var Batsman: String?=null,
    @SerializedName("Isonstrike")
    var Isonstrike: Boolean?=null,
    @SerializedName("Runs")
    var Runs: String?=null,
    @SerializedName("Balls")
    var Balls: String?=null,
    @SerializedName("Fours")
    var Fours: String?=null,
    @SerializedName("Sixes")
    var Sixes: String?=null
) : Parcelable {

    /**
     * The order written here is the contract that Creator reads back positionally.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(Batsman)
        // A presence flag precedes the value so that null survives the round trip
        val isonstrike = Isonstrike
        if (isonstrike == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: true is written as 1,1, false as 1,0, and null as a lone 0.
            parcel.writeInt(if (isonstrike) 1 else 0)
        }
        parcel.writeString(Runs)
        parcel.writeString(Balls)
        parcel.writeString(Fours)
        parcel.writeString(Sixes)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BatsmanDetail> {
        /**
         * Reads in write order; a presence int of 0 yields null without reading a second int, so
         * the strings that follow stay aligned.
         */
        override fun createFromParcel(parcel: Parcel): BatsmanDetail {
            return BatsmanDetail(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BatsmanDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where the Parcelable framework looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BatsmanDetail> = Creator()
    }
}
