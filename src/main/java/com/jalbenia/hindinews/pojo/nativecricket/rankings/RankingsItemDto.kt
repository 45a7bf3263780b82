/*
 * Groups the batsmen, team, allrounder and bowlers rankings, each a RankingTypesDto read by Gson
 * from the bat, team, allrounder and bowl keys, and passes them through a Parcel. The four are
 * written one after another with no count or marker between them. Reading therefore depends only
 * on position.
 */
package com.jalbenia.hindinews.pojo.nativecricket.rankings

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RankingsItemDto(
    @SerializedName("bat")
    var batsmen:RankingTypesDto,
    @SerializedName("team")
    var team:RankingTypesDto,
    @SerializedName("allrounder")
    var allrounder:RankingTypesDto,
    @SerializedName("bowl")
    var bowlers:RankingTypesDto
) :Parcelable{
    /**
     * Reads in the same order that writeToParcel writes. Swapping two lines on either side would
     * silently assign, for example, team data to batsmen.
     */
    private constructor(parcel: Parcel) : this(
        RankingTypesDto.CREATOR.createFromParcel(parcel),
        RankingTypesDto.CREATOR.createFromParcel(parcel),
        RankingTypesDto.CREATOR.createFromParcel(parcel),
        RankingTypesDto.CREATOR.createFromParcel(parcel)
                ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        batsmen.writeToParcel(parcel, flags)
        team.writeToParcel(parcel, flags)
        allrounder.writeToParcel(parcel, flags)
        bowlers.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RankingsItemDto> {
        override fun createFromParcel(parcel: Parcel): RankingsItemDto {
            return RankingsItemDto(parcel)
        }

        override fun newArray(size: Int): Array<RankingsItemDto?> {
            return arrayOfNulls(size)
        }
    }
}
