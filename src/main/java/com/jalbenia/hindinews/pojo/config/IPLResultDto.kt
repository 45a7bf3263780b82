/*
 * Holds a results configuration: a URL and a list of result rows, read from JSON by Gson through
 * the SerializedName keys and passed around as a Parcelable. createFromParcel must read back the
 * URL, the list flag, the size and then each row, in the order writeToParcel wrote them. Each row
 * is handled by IPLWidgetItemDto's own parcel methods.
 */
package com.jalbenia.hindinews.pojo.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.jalbenia.hindinews.pojo.nativecricket.IPLWidgetItemDto

import com.google.gson.annotations.SerializedName

@Keep
data class IPLResultDto(
    @field:SerializedName("url")
    var url: String? = "",
    @field:SerializedName("iplResultList")
    var iplResultList: List<IPLWidgetItemDto>?=null
) : Parcelable {

    // A null list is written as a 0 flag; otherwise a 1 flag, the size and each item.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString handles a null URL itself, so only the list needs an explicit presence flag.
        parcel.writeString(url)
        val iplResultList = this.iplResultList
        if (iplResultList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iplResultList.size)
            for (item in iplResultList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IPLResultDto> {
        override fun createFromParcel(parcel: Parcel): IPLResultDto {
            val url = parcel.readString()
            val list: ArrayList<IPLWidgetItemDto>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // The loop reads exactly this many rows. Two rows, for example, are written as 1,
                // 2 and then the two rows' own data.
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(IPLWidgetItemDto.CREATOR.createFromParcel(parcel))
                }
            }
            // A list that was written empty returns empty, and only a written 0 flag returns null.
            return IPLResultDto(url, list)
        }

        override fun newArray(size: Int): Array<IPLResultDto?> {
            return arrayOfNulls(size)
        }
    }
}
