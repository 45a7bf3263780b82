/*
 * Holds one lowest-total record that Gson parses from the JSON keys over, teams, run and wicket,
 * keeping all four as nullable strings, and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the four fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LowestTotal(
        @SerializedName("over")
        var over: String? = null,
        @SerializedName("teams")
        var teams: String? = null,
        @SerializedName("run")
        var run: String? = null,
        @SerializedName("wicket")
        var wicket: String? = null
):Parcelable{
        /**
         * Strings are read by position, so this order must match writeToParcel; a null written
         * there comes back as null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(over)
                parcel.writeString(teams)
                parcel.writeString(run)
                parcel.writeString(wicket)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<LowestTotal> {
                override fun createFromParcel(parcel: Parcel): LowestTotal {
                        return LowestTotal(parcel)
                }

                override fun newArray(size: Int): Array<LowestTotal?> {
                        return arrayOfNulls(size)
                }
        }
}
