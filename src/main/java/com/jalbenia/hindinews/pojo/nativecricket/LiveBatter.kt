/*
 * Groups a first and a second batter, each optional, as Gson reads them from first_batter and
 * second_batter, and parcels them for passing between Android components. writeToParcel emits a
 * marker int before each batter and, only when that batter is present, its own fields. CREATOR
 * reads the marker and calls the matching nested creator, so both sides must handle the first
 * batter and then the second.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LiveBatter(

	@SerializedName("first_batter")
	var firstBatter: FirstBatter? = null,

	@SerializedName("second_batter")
	var secondBatter: SecondBatter? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each batter is preceded by a marker: 0 for null, 1 when present
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (firstBatter == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested batter writes into this same Parcel, so its fields sit between this
            // marker and the next one.
            firstBatter?.writeToParcel(out, flags)
        }
        if (secondBatter == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            secondBatter?.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LiveBatter> {
        override fun createFromParcel(parcel: Parcel): LiveBatter {
            return LiveBatter(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    FirstBatter.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    SecondBatter.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<LiveBatter?> {
            return arrayOfNulls(size)
        }
    }

}
