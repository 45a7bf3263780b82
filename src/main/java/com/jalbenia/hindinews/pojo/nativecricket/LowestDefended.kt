/*
 * Holds four string values parsed from JSON by Gson (over, teams, run, wicket) and flattens them
 * into a Parcel and back through CREATOR.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LowestDefended(
    @SerializedName("over")
    var over: String?=null,
    @SerializedName("teams")
    var teams: String?=null,
    @SerializedName("run")
    var run: String?=null,
    @SerializedName("wicket")
    var wicket: String?=null,

):Parcelable {
    /**
     * Reads the four strings in the same order writeToParcel writes them; a null written by
     * writeString reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order over, teams, run, wicket must stay in step with the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(over)
        parcel.writeString(teams)
        parcel.writeString(run)
        parcel.writeString(wicket)
    }

    companion object CREATOR : Parcelable.Creator<LowestDefended> {
        override fun createFromParcel(parcel: Parcel): LowestDefended {
            return LowestDefended(parcel)
        }

        override fun newArray(size: Int): Array<LowestDefended?> {
            return arrayOfNulls(size)
        }
    }
}
