/*
 * Describes one ranked entry (rank, name, team, rating and points) as text parsed by Gson. A rank
 * of 1 therefore arrives as the string "1", and sorting by it needs a numeric parse, because as
 * text "10" sorts before "2". It travels between components as five parcelled strings.
 */
package com.jalbenia.hindinews.pojo.nativecricket.rankings

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One row of a rankings table.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class CricketSectionItemDto(
        @SerializedName("rank")
        var rank: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("team")
        var team: String? = null,
        @SerializedName("rating")
        var rating: String? = null,
        @SerializedName("points")
        var points: String? = null
) : Parcelable {
        /**
         * Reads rank, name, team, rating and points in the order writeToParcel writes them, so the
         * two lists must change together.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(rank)
                parcel.writeString(name)
                parcel.writeString(team)
                parcel.writeString(rating)
                parcel.writeString(points)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * The named companion gives Java callers and the platform a static CREATOR field.
         */
        companion object CREATOR : Parcelable.Creator<CricketSectionItemDto> {
                override fun createFromParcel(parcel: Parcel): CricketSectionItemDto {
                        return CricketSectionItemDto(parcel)
                }

                override fun newArray(size: Int): Array<CricketSectionItemDto?> {
                        return arrayOfNulls(size)
                }
        }
}
