/*
 * Holds a ground's id, name, city and country as parsed from the cricket feed. It passes between
 * components as a Parcelable of four strings in declaration order.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A match's ground.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class VenueDetail(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("city")
        var city: String? = null,
        @SerializedName("country")
        var country: String? = null
) : Parcelable {
        /**
         * Reads the four strings in the order writeToParcel writes them: id, name, city, country.
         * Swapping two lines would silently swap those values.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(city)
                parcel.writeString(country)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Named CREATOR so the platform finds it as the class's static creator when reading a
         * VenueDetail from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<VenueDetail> {
                override fun createFromParcel(parcel: Parcel): VenueDetail {
                        return VenueDetail(parcel)
                }

                override fun newArray(size: Int): Array<VenueDetail?> {
                        return arrayOfNulls(size)
                }
        }
}
