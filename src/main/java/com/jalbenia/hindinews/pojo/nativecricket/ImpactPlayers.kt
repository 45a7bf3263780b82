/*
 * Describes one impact player and the team it belongs to. Gson maps snake_case JSON keys such as
 * team_name_short and player_url onto camelCase properties, and the object moves between Android
 * components as a Parcelable of six nullable strings.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ImpactPlayers(

    @SerializedName("team_id")
    var teamId:String?=null,
    @SerializedName("team_name_full")
    var teamNameFull:String?=null,
    @SerializedName("team_name_short")
    var teamShortName:String?=null,
    @SerializedName("player_id")
    var playerId:String?=null,
    @SerializedName("player_name")
    var playerName:String?=null,
    @SerializedName("player_url")
    var playerUrl:String?=null
):Parcelable
{
    // Six strings go out in constructor order: team id, full name and short name, then player id,
    // name and URL.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teamId)
        parcel.writeString(teamNameFull)
        parcel.writeString(teamShortName)
        parcel.writeString(playerId)
        parcel.writeString(playerName)
        parcel.writeString(playerUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ImpactPlayers> {
        /**
         * Positional reads mirror writeToParcel, so adding a field needs a matching write and read
         * at the same position.
         */
        override fun createFromParcel(parcel: Parcel): ImpactPlayers {
            return ImpactPlayers(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImpactPlayers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImpactPlayers> = Creator()
    }
}
