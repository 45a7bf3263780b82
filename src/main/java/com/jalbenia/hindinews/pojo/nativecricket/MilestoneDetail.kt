/*
 * Describes a milestone as a type label plus an optional integer type id, both parsed by Gson from
 * JSON. Because Parcel has no nullable int, writeToParcel writes a presence flag before the id,
 * and the Parcel constructor checks that flag before it reads the value.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MilestoneDetail(
        @SerializedName("mile_stone_type")
        var mileStoneType: String? = null,
        @SerializedName("mile_stone_type_Id")
        var mileStoneTypeId: Int? = null
):Parcelable{
        /**
         * For mileStoneTypeId = 7 the parcel holds the string, then 1, then 7. The flag is read
         * first, and a 0 yields null without reading another int.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(mileStoneType)
                // A presence flag precedes the nullable id
                val typeId = mileStoneTypeId
                if (typeId == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(typeId)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<MilestoneDetail> {
                override fun createFromParcel(parcel: Parcel): MilestoneDetail {
                        return MilestoneDetail(parcel)
                }

                override fun newArray(size: Int): Array<MilestoneDetail?> {
                        return arrayOfNulls(size)
                }
        }
}
