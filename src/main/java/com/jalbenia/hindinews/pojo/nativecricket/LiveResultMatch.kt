/*
 * Holds one cricket match's live or result data parsed from JSON by Gson, with @SerializedName
 * tying each property to its key, and passes it between Android components as a Parcelable.
 * writeToParcel flattens the properties in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order, so both sides must change together.
 * Match details, teams, innings and super overs use their own Parcelable code.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalbenia.hindinews.pojo.cricket.MatchDetail
import com.google.gson.annotations.SerializedName

@Keep
data class LiveResultMatch(
    @SerializedName("matchdetail")
    var matchDetail: MatchDetail? = MatchDetail(),
    @SerializedName("teamlist")
    var teamList: List<TeamList>? = null,
    @SerializedName("matchId")
    var matchId: String? = null,
    @SerializedName("matchfile")
    var matchfile: String? = null,
    @SerializedName("seriesshortname")
    var seriesShortName: String? = null,
    @SerializedName("tossSelection")
    var tossSelection: String? = null,
    @SerializedName("matchStatusId")
    var matchStatusId: String? = null,
    @SerializedName("innings")
    var innings: List<Inning>? = null,
    @SerializedName("toss_elected_to")
    var tossElectedTo: String? = null,
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("superovers")
    var superOvers: List<SuperOver>? = arrayListOf(),
    @SerializedName("endMatchDateGMT")
    var endMatchDateGMT: String? = null,
    @SerializedName("endMatchTimeGMT")
    var endMatchTimeGMT: String? = null,
    @SerializedName("tourId")
    var tourId: String? = null,
    @SerializedName("city")
    var city: String? = null,

    var isMatchLive: Boolean? = true,
    var isLastItem: Boolean? = true,
) : Parcelable {
    // Lists and booleans are stored as a presence flag (0 = null) followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(LiveResultMatch::class.java.classLoader),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { TeamList.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Inning.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { SuperOver.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,

        ) {
    }

    /**
     * The write order here must match the Parcel constructor argument by argument; adding or
     * moving one write without the matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the object's class along with its data and accepts null;
        // readParcelable restores it using this class's loader.
        parcel.writeParcelable(matchDetail, flags)
        val teams = teamList
        if (teams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list of 2 teams becomes 1, 2, then the two team records; an empty list writes 1, 0
            // and comes back empty rather than null.
            parcel.writeInt(teams.size)
            for (item in teams) {
                // Elements carry no null flag of their own, so each one is written directly by its
                // own writeToParcel.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(matchId)
        parcel.writeString(matchfile)
        parcel.writeString(seriesShortName)
        parcel.writeString(tossSelection)
        parcel.writeString(matchStatusId)
        val inningList = innings
        if (inningList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inningList.size)
            for (item in inningList) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(tossElectedTo)
        parcel.writeString(language)
        val superOverList = superOvers
        // A null list writes only 0 and reads back as null; the empty-list default applies only
        // when the argument is omitted, not when rebuilding from a Parcel.
        if (superOverList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(superOverList.size)
            for (item in superOverList) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(endMatchDateGMT)
        parcel.writeString(endMatchTimeGMT)
        parcel.writeString(tourId)
        parcel.writeString(city);
        // isMatchLive = false writes 1 then 0, and null writes a single 0, so the reader gets back
        // null, false or true exactly as written.
        val matchLive = isMatchLive
        if (matchLive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (matchLive) 1 else 0)
        }
        val lastItem = isLastItem
        if (lastItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (lastItem) 1 else 0)
        }

    }

    /**
     * Returns 0, so no file descriptors are flagged in the flattened data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through a static field named CREATOR, which naming the
     * companion object this way provides.
     */
    companion object CREATOR : Parcelable.Creator<LiveResultMatch> {
        override fun createFromParcel(parcel: Parcel): LiveResultMatch {
            return LiveResultMatch(parcel)
        }

        /**
         * Gives the framework an array of nulls of the requested size to fill.
         */
        override fun newArray(size: Int): Array<LiveResultMatch?> {
            return arrayOfNulls(size)
        }
    }


}
