/*
 * Holds one batter's figures as Gson parses them, keeping runs, balls, boundaries and strike rate
 * as unparsed strings. writeToParcel writes the six strings in declaration order, and
 * createFromParcel reads them in that same order.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TopBatter(
    @SerializedName("run") var run: String? = null,
    @SerializedName("ball") var ball: String? = null,
    @SerializedName("fours") var fours: String? = null,
    @SerializedName("sixes") var sixes: String? = null,
    @SerializedName("strike_rate") var strikeRate: String? = null,
    @SerializedName("name") var name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(run)
        parcel.writeString(ball)
        parcel.writeString(fours)
        parcel.writeString(sixes)
        parcel.writeString(strikeRate)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopBatter> {
        override fun createFromParcel(parcel: Parcel): TopBatter {
            // The readings are passed positionally, so they must follow the write order: run,
            // ball, fours, sixes, strikeRate, name.
            return TopBatter(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TopBatter?> {
            return arrayOfNulls(size)
        }
    }
}
