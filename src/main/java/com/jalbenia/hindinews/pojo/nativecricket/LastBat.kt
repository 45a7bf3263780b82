/*
 * Carries one batter's scorecard line, with every value kept as a nullable string under the JSON
 * key Gson maps it from, and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel and CREATOR must list the seven fields in the same order, since the Parcel stores
 * neither names nor types.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LastBat(

	@SerializedName("Runs")
	var Runs: String? = null,

	@SerializedName("Balls")
	var Balls: String? = null,

	@SerializedName("Fours")
	var Fours: String? = null,

	@SerializedName("Sixes")
	var Sixes: String? = null,

	@SerializedName("Strikerate")
	var Strikerate: String? = null,

	@SerializedName("Howout")
	var Howout: String? = null,

	@SerializedName("Batsman")
	var Batsman: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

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
            // Reads are positional in write order, and every field is a String, so reordering
            // either side would swap values without any error.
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
