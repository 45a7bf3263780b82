/*
 * Models one ranking category split by format, with the t20, test and odi lists filled by Gson
 * from the keys named in SerializedName, and copies it through an Android Parcel. writeToParcel
 * writes each list as a count followed by its items, in the order t20, test, odi. The private
 * constructor, reached through CREATOR, reads them back in that same order, so the two must be
 * changed together.
 */
package com.jalbenia.hindinews.pojo.nativecricket.rankings

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RankingTypesDto(
    @SerializedName("t20")
    var t20:List<CricketSectionItemDto>,
    @SerializedName("test")
    var test:List<CricketSectionItemDto>,
    @SerializedName("odi")
    var odi:List<CricketSectionItemDto>
) :Parcelable{
    /**
     * Each list is rebuilt by reading its count and then that many items. For example, a t20 list
     * of 2, an empty test list and an odi list of 1 are laid out as 2, item, item, 0, 1, item.
     */
    private constructor(parcel: Parcel) : this(
        mutableListOf<CricketSectionItemDto>().apply { repeat(parcel.readInt()){ add(CricketSectionItemDto.CREATOR.createFromParcel(parcel))} },
        mutableListOf<CricketSectionItemDto>().apply { repeat(parcel.readInt()){ add(CricketSectionItemDto.CREATOR.createFromParcel(parcel))} },
        mutableListOf<CricketSectionItemDto>().apply { repeat(parcel.readInt()){ add(CricketSectionItemDto.CREATOR.createFromParcel(parcel))} }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(t20.size)
        t20.forEach{ it.writeToParcel(parcel,flags)}
        parcel.writeInt(test.size)
        test.forEach{ it.writeToParcel(parcel,flags)}
        parcel.writeInt(odi.size)
        odi.forEach{ it.writeToParcel(parcel,flags)}
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<RankingTypesDto> {
        override fun createFromParcel(parcel: Parcel): RankingTypesDto {
            return RankingTypesDto(parcel)
        }

        override fun newArray(size: Int): Array<RankingTypesDto?> {
            return arrayOfNulls(size)
        }
    }
}
