/*
 * Carries a batter's line (name, runs, balls, fours, strike rate, sixes and on-strike marker) as
 * nullable strings that Gson maps from the JSON keys shown, and passes it through an Android
 * Parcel. writeToParcel writes the seven strings in declaration order, and createFromParcel feeds
 * them back by position to the constructor, so the two sequences must stay identical.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Empty-string defaults give a no-argument instance blank values, but a parcel can still restore
 * null for any field that was null when written.
 */
@Keep
data class SecondBatter(@field:SerializedName("name")
                        var name: String? = "",
                        @field:SerializedName("run")
                        var run: String? = "",
                        @field:SerializedName("ball")
                        var ball: String? = "",
                        @field:SerializedName("fours")
                        var fours: String? = "",
                        @field:SerializedName("strike_rate")
                        var strikeRate: String? = "",
                        @field:SerializedName("sixes")
                        var sixes: String? = "",
                        @field:SerializedName("on_strike")
                        var onStrike: String? = "") : Parcelable {

    /**
     * Swapping two writes here without swapping the matching reads would, for example, load the
     * ball count into fours.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(run)
        parcel.writeString(ball)
        parcel.writeString(fours)
        parcel.writeString(strikeRate)
        parcel.writeString(sixes)
        parcel.writeString(onStrike)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SecondBatter> {
        override fun createFromParcel(parcel: Parcel): SecondBatter {
            return SecondBatter(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<SecondBatter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecondBatter> = Creator()
    }
}
