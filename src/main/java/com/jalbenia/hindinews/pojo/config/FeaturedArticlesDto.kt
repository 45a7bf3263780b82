/*
 * Carries the featured-articles widget settings that Gson reads from JSON, and passes them between
 * Android components as a Parcelable. The url string goes first, followed by each nullable field
 * as a presence int: 0 for null, or 1 followed by the value. The Parcel constructor reads them
 * back in exactly that order.
 */
package com.jalbenia.hindinews.pojo.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FeaturedArticlesDto(
    @field:SerializedName(value = "url", alternate = ["baseUrl"])
    var url: String? = null,
    @field:SerializedName("isShowWidget")
    var isShowWidget: Boolean? = false,
    @field:SerializedName("position")
    var position: Int? = -1,
    @field:SerializedName("itemCount")
    var itemCount: Int? = -1,
    @field:SerializedName("allViewItemCount")
    var allViewItemCount: Int? = -1
    ) : Parcelable {
    /**
     * For example, isShowWidget = true and position = 3 are written as 1, 1, 1, 3. Each field
     * reads its flag and then its value, so a null field uses up one int and a present field uses
     * up two.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        when {
            isShowWidget == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                // true is stored as 1 and false as 0, and the constructor maps any nonzero value
                // back to true.
                out.writeInt(if (isShowWidget!!) 1 else 0)
            }
        }
        when {
            position == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(position!!)
            }
        }
        when {
            itemCount == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(itemCount!!)
            }
        }
        when {
            allViewItemCount == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(allViewItemCount!!)
            }
        }
    }

    /**
     * 0 means that no special contents, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeaturedArticlesDto> {
        override fun createFromParcel(parcel: Parcel): FeaturedArticlesDto {
            return FeaturedArticlesDto(parcel)
        }

        override fun newArray(size: Int): Array<FeaturedArticlesDto?> {
            return arrayOfNulls(size)
        }
    }


}
