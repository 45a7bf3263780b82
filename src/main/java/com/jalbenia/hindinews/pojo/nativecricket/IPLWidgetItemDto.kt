/*
 * Holds one league widget row as thirteen optional strings that Gson reads, and carries them
 * through Parcels. One shape serves every kind of row, so Gson leaves the properties a row does
 * not use null, and they parcel as null. The constructor reads, and writeToParcel writes, all
 * thirteen in declaration order. That order is the only link between the two sides, so a new
 * property must go in at the same position in the parameter list, the constructor and
 * writeToParcel.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One row of the league widgets: a points-table team, a result or a fixture.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class IPLWidgetItemDto(
        @SerializedName("team_name")
        var teamName: String? = null,
        @SerializedName("team_short_name")
        var teamShortName: String? = null,
        @SerializedName("team_logo")
        var teamLogo: String? = null,
        @SerializedName("played")
        var played: String? = null,
        @SerializedName("won")
        var won: String? = null,
        @SerializedName("lost")
        var lost: String? = null,
        @SerializedName("points")
        var points: String? = null,
        @SerializedName("nrr")
        var netRunRate: String? = null,
        @SerializedName("match_title")
        var matchTitle: String? = null,
        @SerializedName("match_date")
        var matchDate: String? = null,
        @SerializedName("venue")
        var venue: String? = null,
        @SerializedName("result")
        var result: String? = null,
        @SerializedName("url")
        var url: String? = null
) : Parcelable {
        /**
         * Thirteen reads, one per parameter, evaluated left to right: the first becomes teamName,
         * the eighth netRunRate and the last url.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        /**
         * Every property is written even when it is null, so the reader can always count off
         * thirteen strings. Skipping a null here would shift every value after it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(teamName)
                parcel.writeString(teamShortName)
                parcel.writeString(teamLogo)
                parcel.writeString(played)
                parcel.writeString(won)
                parcel.writeString(lost)
                parcel.writeString(points)
                parcel.writeString(netRunRate)
                parcel.writeString(matchTitle)
                parcel.writeString(matchDate)
                parcel.writeString(venue)
                parcel.writeString(result)
                parcel.writeString(url)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * The framework finds this under the name CREATOR when it unparcels a row or an array of
         * rows.
         */
        companion object CREATOR : Parcelable.Creator<IPLWidgetItemDto> {
                override fun createFromParcel(parcel: Parcel): IPLWidgetItemDto {
                        return IPLWidgetItemDto(parcel)
                }

                override fun newArray(size: Int): Array<IPLWidgetItemDto?> {
                        return arrayOfNulls(size)
                }
        }
}
