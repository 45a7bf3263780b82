/*
 * Holds the rankings list of an API response in a class that extends ApiStatus, and carries the
 * list through a Parcel. writeToParcel writes 0 for a null list. Otherwise it writes 1, then the
 * size, then each RankingsItemDto. The private constructor reverses that layout.
 */
package com.jalbenia.hindinews.pojo.nativecricket.rankings

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.jalbenia.hindinews.pojo.apistatus.ApiStatus

@Keep
data class RankingsResponse(
    @SerializedName("rankings")
    var rankings:List<RankingsItemDto>? = null

) :ApiStatus(),Parcelable{
    // A leading 0 marks a null list, 1 a list followed by its size and items
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<RankingsItemDto>().apply {
        repeat(parcel.readInt()) { add(RankingsItemDto.CREATOR.createFromParcel(parcel)) }
    }
                ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is copied to a local because rankings is a mutable property, and Kotlin
        // won't smart-cast it to non-null after the check.
        val rankings = rankings
        if (rankings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rankings.size)
            rankings.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RankingsResponse> {
        override fun createFromParcel(parcel: Parcel): RankingsResponse {
            return RankingsResponse(parcel)
        }

        override fun newArray(size: Int): Array<RankingsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
