/*
 * Carries a bowler's figures (name, runs, overs, maidens, wickets, economy and on-strike marker)
 * as nullable strings that Gson maps from the JSON keys shown, and moves them through an Android
 * Parcel. The seven writeString calls and the seven readString calls in Creator pair up by
 * position, so adding or reordering a field means changing the constructor, writeToParcel and
 * createFromParcel together.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so code reading a freshly built instance must null-check each stat
 * before showing it.
 */
@Keep
data class SecondBowler(@field:SerializedName("name")
                        var name: String? = null,
                        @field:SerializedName("run")
                        var run: String? = null,
                        @field:SerializedName("over")
                        var over: String? = null,
                        @field:SerializedName("maiden")
                        var maiden: String? = null,
                        @field:SerializedName("wicket")
                        var wicket: String? = null,
                        @field:SerializedName("econ")
                        var econ: String? = null,
                        @field:SerializedName("on_strike")
                        var onStrike: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(run)
        parcel.writeString(over)
        parcel.writeString(maiden)
        parcel.writeString(wicket)
        parcel.writeString(econ)
        parcel.writeString(onStrike)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SecondBowler> {
        /**
         * Arguments follow the constructor's parameter order, which is also the write order, so
         * the seventh read lands in onStrike.
         */
        override fun createFromParcel(parcel: Parcel): SecondBowler {
            return SecondBowler(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Returns a null-filled array of the requested size for the platform to populate.
         */
        override fun newArray(size: Int): Array<SecondBowler?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecondBowler> = Creator()
    }
}
