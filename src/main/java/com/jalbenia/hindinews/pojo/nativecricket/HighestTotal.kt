/*
 * Models a highest-total entry that Gson parses from the JSON keys over, teams, run and wicket,
 * and that is flattened into an Android Parcel as four nullable strings in declaration order.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class HighestTotal(
    @SerializedName("over")
    var over: String? = null,
    @SerializedName("teams")
    var teams: String? = null,
    @SerializedName("run")
    var run: String? = null,
    @SerializedName("wicket")
    var wicket: String? = null
):Parcelable
{
    // Null fields are written as null strings and read back as null, so a partly filled entry
    // survives the round trip.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(over)
        parcel.writeString(teams)
        parcel.writeString(run)
        parcel.writeString(wicket)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HighestTotal> {
        /**
         * Reads the strings in the same order that writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): HighestTotal {
            return HighestTotal(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HighestTotal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HighestTotal> = Creator()
    }
}
