/*
 * Holds one cricket ranking row as twelve nullable strings, each filled by Gson from the JSON key
 * in its SerializedName, so numbers such as rating, points and matches stay as text. Parcelable
 * support lets a row travel between components: writeToParcel writes the fields in constructor
 * order, and Creator reads them back by position into the constructor. The two sequences must
 * change together, since adding, removing or swapping a field on one side only shifts every later
 * value into the wrong property.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RankTable(@SerializedName("no")
                     var no: String? = null,
                     @SerializedName("team_id")
                     var teamId: String? = null,
                     @SerializedName("rankdate")
                     var rankDate: String? = null,
                     @SerializedName("team_name")
                     var teamName: String? = null,
                     @SerializedName("careerbest")
                     var careerBest: String? = null,
                     @SerializedName("language")
                     var language: String? = null,
                     @SerializedName("rating")
                     var rating: String? = null,
                     @SerializedName("playerName")
                     var playerName: String? = null,
                     @SerializedName("playerid")
                     var playerId: String? = null,
                     @SerializedName("country")
                     var country: String? = null,
                     @SerializedName("matches")
                     var matches: String? = null,
                     @SerializedName("points")
                     var points: String? = null) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android parcel
         * machinery looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RankTable> = Creator()
    }

    class Creator : Parcelable.Creator<RankTable> {
        /**
         * Each readString takes the next string in sequence, so the first value goes to no and the
         * twelfth to points, matching writeToParcel; a null written in a slot reads back as null.
         */
        override fun createFromParcel(source: Parcel):
                RankTable = RankTable(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString())

        override fun newArray(size: Int): Array<RankTable?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(no)
        writeString(teamId)
        writeString(rankDate)
        writeString(teamName)
        writeString(careerBest)
        writeString(language)
        writeString(rating)
        writeString(playerName)
        writeString(playerId)
        writeString(country)
        writeString(matches)
        writeString(points)
    }

}
