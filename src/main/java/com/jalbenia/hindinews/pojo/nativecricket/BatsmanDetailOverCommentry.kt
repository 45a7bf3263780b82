package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import pe.b_2

@Keep
data class BatsmanDetailOverCommentry(
    @b_2("Batsman")
    var Batsman :String?=null,
    @b_2("Runs")
    var Runs : String?=null,
    @b_2("Balls")
    var Balls :String?=null,
    @b_2("Fours")
    var Fours : String?=null,
    @b_2("Sixes")
    var Sixes : String?=null,
    @b_2("howout")
    var howout : String?=null,
    @b_2("Strikerate")
    var Strikerate : String?=null
): Parcelable {

    /**
     * Seven strings are written in a fixed order. createFromParcel reads them back by position, so
     * reordering either side swaps values.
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
        override fun createFromParcel(parcel: Parcel): BatsmanDetailOverCommentry {
            // Arguments map by position to the constructor parameters, Batsman first and
            // Strikerate last, matching writeToParcel.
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

        override fun newArray(size: Int): Array<BatsmanDetailOverCommentry?> {
            // Array slots stay null until the caller fills them.
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds CREATOR as a static field by name, and JvmField provides that field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BatsmanDetailOverCommentry> = Creator()
    }
}
