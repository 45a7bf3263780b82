/*
 * Holds one bowler's figures as Gson parses them, keeping overs, maidens, runs, wickets and
 * economy as unparsed strings. writeToParcel writes the six strings in declaration order, and
 * createFromParcel reads them in that same order.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TopBowler(
    @SerializedName("over") var over: String? = null,
    @SerializedName("maiden") var maiden: String? = null,
    @SerializedName("run") var run: String? = null,
    @SerializedName("wicket") var wicket: String? = null,
    @SerializedName("econ") var econ: String? = null,
    @SerializedName("name") var name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(over)
        parcel.writeString(maiden)
        parcel.writeString(run)
        parcel.writeString(wicket)
        parcel.writeString(econ)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopBowler> {
        override fun createFromParcel(parcel: Parcel): TopBowler {
            // The readings are passed positionally, so they must follow the write order: over,
            // maiden, run, wicket, econ, name.
            return TopBowler(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TopBowler?> {
            return arrayOfNulls(size)
        }
    }
}
