/*
 * Holds the current bowler's name and figures as the strings Gson reads, with no numeric parsing,
 * and carries them through Parcels. The six values travel in the fixed order name, overs, maidens,
 * runs, wickets, economy. The constructor and writeToParcel must list them identically, or values
 * shift; for example, runs would arrive as maidens.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The bowler bowling now.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class FirstBowler(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("overs")
        var overs: String? = null,
        @SerializedName("maidens")
        var maidens: String? = null,
        @SerializedName("runs")
        var runs: String? = null,
        @SerializedName("wickets")
        var wickets: String? = null,
        @SerializedName("economy")
        var economy: String? = null
) : Parcelable {
        /**
         * Arguments are evaluated left to right, so each read pairs with the write at the same
         * position below.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(overs)
                parcel.writeString(maidens)
                parcel.writeString(runs)
                parcel.writeString(wickets)
                parcel.writeString(economy)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * The framework looks this companion up by the name CREATOR. createFromParcel delegates to
         * the Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<FirstBowler> {
                override fun createFromParcel(parcel: Parcel): FirstBowler {
                        return FirstBowler(parcel)
                }

                override fun newArray(size: Int): Array<FirstBowler?> {
                        return arrayOfNulls(size)
                }
        }
}
