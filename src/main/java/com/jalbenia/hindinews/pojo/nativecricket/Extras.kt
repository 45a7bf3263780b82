/*
 * Holds the extras of a cricket innings (byes, wides, leg byes, no-balls and penalty) as nullable
 * strings mapped from JSON by Gson. It is made Parcelable by writing the five strings in a fixed
 * order that its CREATOR reads back in the same order.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Extras(
    @field:SerializedName("byes")
    var byes: String? = null,
    @field:SerializedName("wides")
    var wides: String? = null,
    @field:SerializedName("legbyes")
    var legbyes: String? = null,
    @field:SerializedName("noballs")
    var noballs: String? = null,
    @field:SerializedName("penalty")
    var penalty: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Extras> {
        /**
         * No presence flags are needed here, because Parcel.writeString accepts null and
         * readString returns it, so each null field comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): Extras {
            return Extras(
                parcel.readString(), 
                parcel.readString(), 
                parcel.readString(), 
                parcel.readString(), 
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Extras?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order byes, wides, legbyes, noballs, penalty must match the argument order in
     * createFromParcel, or values would land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(byes)
        parcel.writeString(wides)
        parcel.writeString(legbyes)
        parcel.writeString(noballs)
        parcel.writeString(penalty)
    }
}
