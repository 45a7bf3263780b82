package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import pe.JsonKey

@Keep
data class Extras(
    @field:JsonKey("byes")
    var byes: String? = null,
    @field:JsonKey("wides")
    var wides: String? = null,
    @field:JsonKey("legbyes")
    var legbyes: String? = null,
    @field:JsonKey("noballs")
    var noballs: String? = null,
    @field:JsonKey("penalty")
    var penalty: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Extras> {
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
     * writeString accepts null, so no presence flag is needed here. The five strings must be read
     * back in this same order; they share one type, so a swap would not fail and would go
     * unnoticed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(byes)
        parcel.writeString(wides)
        parcel.writeString(legbyes)
        parcel.writeString(noballs)
        parcel.writeString(penalty)
    }
}
