package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import pe.b_2

@Keep
data class LastBat(

	@b_2("Runs")
	var Runs: String? = null,

	@b_2("Balls")
	var Balls: String? = null,

	@b_2("Fours")
	var Fours: String? = null,

	@b_2("Sixes")
	var Sixes: String? = null,

	@b_2("Strikerate")
	var Strikerate: String? = null,

	@b_2("Howout")
	var Howout: String? = null,

	@b_2("Batsman")
	var Batsman: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the read order in createFromParcel; values are matched by position, so moving
     * one line shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(Runs)
        out.writeString(Balls)
        out.writeString(Fours)
        out.writeString(Sixes)
        out.writeString(Strikerate)
        out.writeString(Howout)
        out.writeString(Batsman)
    }

    companion object CREATOR : Parcelable.Creator<LastBat> {
        override fun createFromParcel(parcel: Parcel): LastBat {
            // Positional arguments follow constructor order Runs through Batsman; null strings
            // round-trip as null.
            return LastBat(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LastBat?> {
            return arrayOfNulls(size)
        }
    }

}
