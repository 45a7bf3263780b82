/*
 * Groups a first and a second bowler, each optional, as Gson maps them from first_bowler and
 * second_bowler, and parcels them for passing between Android components. Each bowler is written
 * as a marker int followed by its own fields when present. CREATOR reads the markers in the same
 * order to decide whether to build each bowler.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LiveBowler(

	@SerializedName("first_bowler")
	var firstBowler: FirstBowler? = null,

	@SerializedName("second_bowler")
	var secondBowler: SecondBowler? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each bowler is preceded by a marker: 0 for null, 1 when present
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (firstBowler == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            (firstBowler!!.writeToParcel(out, flags))
        }
        if (secondBowler == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            secondBowler!!.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LiveBowler> {
        override fun createFromParcel(parcel: Parcel): LiveBowler {
            return LiveBowler(
				if (parcel.readInt() == 0) {
					null
				} else {
					FirstBowler.CREATOR.createFromParcel(parcel)
				},
				if (parcel.readInt() == 0) {
					null
				} else {
					SecondBowler.CREATOR.createFromParcel(parcel)
				},
            )
        }

        override fun newArray(size: Int): Array<LiveBowler?> {
            return arrayOfNulls(size)
        }
    }
}
