/*
 * Holds a point-table configuration: a URL, a header map id and the table rows. Gson loads it
 * through the SerializedName keys, and it travels between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order and CREATOR.createFromParcel reads them back in
 * that same order. Each row goes through IPLWidgetItemDto's own parcel methods, so the row format
 * and this class have to stay in step.
 */
package com.jalbenia.hindinews.pojo.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.jalbenia.hindinews.pojo.nativecricket.IPLWidgetItemDto

import com.google.gson.annotations.SerializedName

@Keep
data class IPLPointDto(
    @field:SerializedName("url_new")

    var url: String? = "",
    @field:SerializedName("tableHeaderMapId")
    var tableHeaderMapId: String? = "",
    @field:SerializedName("iplPointTable")
    var iplPointTable: List<IPLWidgetItemDto>?=null
) : Parcelable {

    // A null list is written as a 0 flag; otherwise a 1 flag, the size and each item.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go through writeString, which records null itself, so they get no presence flag.
        parcel.writeString(url)
        parcel.writeString(tableHeaderMapId)
        val iplPointTable = this.iplPointTable
        if (iplPointTable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iplPointTable.size)
            for (item in iplPointTable) {
                // Each row writes its own fields straight after the size, so the rows have no
                // separators between them.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IPLPointDto> {
        override fun createFromParcel(parcel: Parcel): IPLPointDto {
            val url = parcel.readString()
            val tableHeaderMapId = parcel.readString()
            val list: ArrayList<IPLWidgetItemDto>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // This size says how many rows follow. An empty list is written as flag 1 then
                // size 0, and it comes back as an empty list, not null.
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(IPLWidgetItemDto.CREATOR.createFromParcel(parcel))
                }
            }
            // The ArrayList is passed where a List is expected.
            return IPLPointDto(url, tableHeaderMapId, list)
        }

        override fun newArray(size: Int): Array<IPLPointDto?> {
            return arrayOfNulls(size)
        }
    }
}
