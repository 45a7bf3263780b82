/*
 * Carries one highest-chased entry that Gson fills from the JSON keys over, teams, run and wicket,
 * and that Android can pass between components as a Parcelable of four nullable strings.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class HighestChased(
    @SerializedName("over")
    var over: String? = null,
    @SerializedName("teams")
    var teams: String? = null,
    @SerializedName("run")
    var run: String? = null,
    @SerializedName("wicket")
    var wicket: String? = null
):Parcelable
{
    // The write order must match createFromParcel, which reads positionally, so swapping lines
    // here would swap fields on the other side.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(over)
        parcel.writeString(teams)
        parcel.writeString(run)
        parcel.writeString(wicket)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HighestChased> {
        override fun createFromParcel(parcel: Parcel): HighestChased {
            return HighestChased(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HighestChased?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which is where Android's parcel reading
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HighestChased> = Creator()
    }
}
