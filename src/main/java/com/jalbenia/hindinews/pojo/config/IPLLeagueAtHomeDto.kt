/*
 * Holds settings for a home-screen point-table block. Gson fills it from JSON using the
 * SerializedName keys, and Android components pass it to each other as a Parcelable. A Parcel
 * carries no field names, so writeToParcel and CREATOR.createFromParcel must handle the six
 * properties in the same order. Any property that is added, removed or reordered has to be changed
 * on both sides together.
 */
package com.jalbenia.hindinews.pojo.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class IPLLeagueAtHomeDto(
    @field:SerializedName("iplPointTablePositionAtHome")
    var iplPointTablePositionAtHome: Int? = -1,
    @field:SerializedName("isShowAllViewAtHome")
    var isShowAllViewAtHome: Boolean = false,
    @field:SerializedName("moveToSubSectionNameFromHome")
    var moveToSubSectionNameFromHome: String? = null,
    @field:SerializedName("countPointTableAtHome")
    var countPointTableAtHome: Int? = -1,
    @field:SerializedName("isShowIPLPointTableAtHome")
    var isShowIPLPointTableAtHome: Boolean? = false,
    @field:SerializedName("navigationId")
    var navigationId:Int? = -1
) : Parcelable {

    // Nullable values are written as a 0 flag when null, else a 1 flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var property into a local lets the compiler smart-cast it to non-null,
        // because the property itself could change between the null check and the write.
        val iplPointTablePositionAtHome = this.iplPointTablePositionAtHome
        if (iplPointTablePositionAtHome == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iplPointTablePositionAtHome)
        }
        // The non-null Boolean takes a single int with no presence flag: 1 for true, 0 for false.
        parcel.writeInt(if (isShowAllViewAtHome) 1 else 0)
        // writeString records null on its own, so the string needs no flag before it.
        parcel.writeString(moveToSubSectionNameFromHome)
        val countPointTableAtHome = this.countPointTableAtHome
        if (countPointTableAtHome == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countPointTableAtHome)
        }
        // A nullable Boolean can take two ints: false is written as 1 then 0, true as 1 then 1,
        // and null as a single 0.
        val isShowIPLPointTableAtHome = this.isShowIPLPointTableAtHome
        if (isShowIPLPointTableAtHome == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isShowIPLPointTableAtHome) 1 else 0)
        }
        val navigationId = this.navigationId
        if (navigationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(navigationId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IPLLeagueAtHomeDto> {
        override fun createFromParcel(parcel: Parcel): IPLLeagueAtHomeDto {
            // Kotlin evaluates arguments left to right, so each read takes ints in the order
            // writeToParcel wrote them. For example, a position of 3 is written as 1, 3 and read
            // back as a flag read and then a value read.
            return IPLLeagueAtHomeDto(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IPLLeagueAtHomeDto?> {
            return arrayOfNulls(size)
        }
    }
}
