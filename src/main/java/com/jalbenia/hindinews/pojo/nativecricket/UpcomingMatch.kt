/*
 * Carries one scheduled match from the cricket feed: its ids, number, type and status, the start
 * and end dates and times, the series, both teams with their ids and short names, the tour, ground
 * and city, the toss, the match day, the language and the league. Gson fills it by the serialized
 * names, which differ from the property names in case and underscores. Renaming a property is
 * harmless, but changing an annotation breaks parsing. As a Parcelable it is written and read as
 * twenty-seven strings in one fixed order, with no list and no flag.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A match that has not started, as the cricket feed lists it.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class UpcomingMatch(
        @SerializedName("daynight")
        var dayNight: String? = null,
        @SerializedName("matchId")
        var matchId: String? = null,
        @SerializedName("matchfile")
        var matchFile: String? = null,
        @SerializedName("matchnumber")
        var matchNumber: String? = null,
        @SerializedName("matchstatus")
        var matchStatus: String? = null,
        @SerializedName("matchdate_ist")
        var matchDateIst: String? = null,
        @SerializedName("matchtime_ist")
        var matchTimeIst: String? = null,
        @SerializedName("end_matchdate_ist")
        var endMatchDateIst: String? = null,
        @SerializedName("end_matchtime_ist")
        var endMatchTimeIst: String? = null,
        @SerializedName("matchtype")
        var matchType: String? = null,
        @SerializedName("seriesname")
        var seriesName: String? = null,
        @SerializedName("series_short_display_name")
        var seriesShortDisplayName: String? = null,
        @SerializedName("series_Id")
        var seriesId: String? = null,
        @SerializedName("teama")
        var teamA: String? = null,
        @SerializedName("teama_Id")
        var teamAId: String? = null,
        @SerializedName("teama_short")
        var teamAShort: String? = null,
        @SerializedName("teamb")
        var teamB: String? = null,
        @SerializedName("teamb_Id")
        var teamBId: String? = null,
        @SerializedName("teamb_short")
        var teamBShort: String? = null,
        @SerializedName("tourname")
        var tourName: String? = null,
        @SerializedName("venue")
        var venue: String? = null,
        @SerializedName("city")
        var city: String? = null,
        @SerializedName("toss_won_by")
        var tossWonBy: String? = null,
        @SerializedName("toss_elected_to")
        var tossElectedTo: String? = null,
        @SerializedName("match_day")
        var matchDay: String? = null,
        @SerializedName("language")
        var language: String? = null,
        @SerializedName("league")
        var league: String? = null
) : Parcelable {
        // The reads are positional: the nth readString fills the nth constructor parameter, so
        // this list must match both the parameter order and the order in writeToParcel. If a read
        // were dropped before venue, venue would receive the city string and every later field
        // would receive its successor's value.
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        // Writes the twenty-seven properties in declaration order. writeString accepts null, so a
        // field missing from the feed comes back as null, not as empty text.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(dayNight)
                parcel.writeString(matchId)
                parcel.writeString(matchFile)
                parcel.writeString(matchNumber)
                parcel.writeString(matchStatus)
                parcel.writeString(matchDateIst)
                parcel.writeString(matchTimeIst)
                parcel.writeString(endMatchDateIst)
                parcel.writeString(endMatchTimeIst)
                parcel.writeString(matchType)
                parcel.writeString(seriesName)
                parcel.writeString(seriesShortDisplayName)
                parcel.writeString(seriesId)
                parcel.writeString(teamA)
                parcel.writeString(teamAId)
                parcel.writeString(teamAShort)
                parcel.writeString(teamB)
                parcel.writeString(teamBId)
                parcel.writeString(teamBShort)
                parcel.writeString(tourName)
                parcel.writeString(venue)
                parcel.writeString(city)
                parcel.writeString(tossWonBy)
                parcel.writeString(tossElectedTo)
                parcel.writeString(matchDay)
                parcel.writeString(language)
                // league is last on both sides. A property added to the class must be appended at
                // the same place here and in the parcel constructor.
                parcel.writeString(league)
        }

        // No file descriptors are written, so there are no special contents to report.
        override fun describeContents(): Int {
                return 0
        }

        // Because the companion is named CREATOR, it compiles to a static field of that name,
        // which the platform looks up when rebuilding an UpcomingMatch.
        companion object CREATOR : Parcelable.Creator<UpcomingMatch> {
                override fun createFromParcel(parcel: Parcel): UpcomingMatch {
                        return UpcomingMatch(parcel)
                }

                /**
                 * Returns a typed array of the requested size, with every slot null until the
                 * platform fills it.
                 */
                override fun newArray(size: Int): Array<UpcomingMatch?> {
                        return arrayOfNulls(size)
                }
        }
}
