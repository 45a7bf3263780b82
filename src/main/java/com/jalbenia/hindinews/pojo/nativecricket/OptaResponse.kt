/*
 * Holds a list of win-probability entries plus a description and copies both across a Parcel. The
 * list goes first, behind a null marker and a size, with each entry written through its own
 * writeToParcel. The description follows as a string, and createFromParcel reads everything back
 * in that same order.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OptaResponse(
    @SerializedName("winProbability")
    var winProbability: List<WinProbability>? = null,
    @SerializedName("description")
    var description: String? = null
) : Parcelable {

    /**
     * A list of three entries writes 1, 3, then the three entries; a null list writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // null marker, then size, then each item
        val winProbability = this.winProbability
        if (winProbability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(winProbability.size)
            for (item in winProbability) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Parcel.writeString accepts null and readString returns it, so description needs no
        // separate marker.
        parcel.writeString(this.description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptaResponse> {
        override fun newArray(size: Int): Array<OptaResponse?> {
            return arrayOfNulls<OptaResponse?>(size)
        }

        override fun createFromParcel(parcel: Parcel): OptaResponse {
            return OptaResponse(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<WinProbability>(size)
                    for (index in 0 until size) {
                        list.add(WinProbability.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString()
            )
        }
    }
}
