/*
 * Holds win statistics that Gson parses from JSON: bat-first and bowl-first values with their
 * percentages, each kept as a nullable string with no numeric parsing. Parcelable support pairs
 * writeToParcel with the Parcel constructor that CREATOR calls.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MatchWon(
        @SerializedName("bowl_first")
        var bowlFirst: String? = null,
        @SerializedName("bat_percentage")
        var batPercentage: String? = null,
        @SerializedName("bat_first")
        var batFirst: String? = null,
        @SerializedName("bowl_percentage")
        var bowlPercentage: String? = null
):Parcelable{
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        ) {
        }

        /**
         * Fields are written in declaration order, and the Parcel constructor reads the same
         * positions. Moving a line here alone would put a percentage into batFirst, for example,
         * without raising any error.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(bowlFirst)
                parcel.writeString(batPercentage)
                parcel.writeString(batFirst)
                parcel.writeString(bowlPercentage)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<MatchWon> {
                override fun createFromParcel(parcel: Parcel): MatchWon {
                        return MatchWon(parcel)
                }

                override fun newArray(size: Int): Array<MatchWon?> {
                        return arrayOfNulls(size)
                }
        }
}
