/*
 * Holds a schedule configuration: a URL and a list of schedule rows, loaded by Gson through the
 * SerializedName keys and sent between Android components as a Parcelable. The Parcel layout is
 * the URL, a list flag, the size and then each row's own encoding. writeToParcel and
 * createFromParcel must keep that order identical, because reads take values by position alone.
 */
package com.jalbenia.hindinews.pojo.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.jalbenia.hindinews.pojo.nativecricket.IPLWidgetItemDto

import com.google.gson.annotations.SerializedName

@Keep
data class IPLScheduleDto(
    @field:SerializedName("url")
    var url: String? = "",
    @field:SerializedName("iplScheduleList")
    var iplScheduleList: List<IPLWidgetItemDto>?=null
) : Parcelable {

    // A null list is written as a 0 flag; otherwise a 1 flag, the size and each item.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The URL goes first with no flag, since writeString stores null itself.
        parcel.writeString(url)
        val iplScheduleList = this.iplScheduleList
        if (iplScheduleList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iplScheduleList.size)
            for (item in iplScheduleList) {
                // Each row adds its own fields in IPLWidgetItemDto's format, so any change to that
                // format shifts the layout here.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IPLScheduleDto> {
        override fun createFromParcel(parcel: Parcel): IPLScheduleDto {
            val url = parcel.readString()
            val list: ArrayList<IPLWidgetItemDto>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // The size is present only after a 1 flag. Here a size of 0 gives an empty list,
                // while a 0 flag gives null.
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(IPLWidgetItemDto.CREATOR.createFromParcel(parcel))
                }
            }
            // The filled ArrayList becomes the List property. The URL is whatever readString
            // returned, including null.
            return IPLScheduleDto(url, list)
        }

        override fun newArray(size: Int): Array<IPLScheduleDto?> {
            return arrayOfNulls(size)
        }
    }
}
