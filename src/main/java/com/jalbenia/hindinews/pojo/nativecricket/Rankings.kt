/*
 * Groups ranking rows into three optional lists, for T20, Test and ODI, as parsed by Gson and
 * passed between components as a Parcelable. The write and read paths handle the lists strictly in
 * the order t20, test, odi, so a null or empty list in one slot still leaves the next aligned.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Rankings(@SerializedName("t20")
                    var t20: List<RankTable>? = null,
                    @SerializedName("test")
                    var test: List<RankTable>? = null,
                    @SerializedName("odi")
                    var odi: List<RankTable>? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rankings> = Creator()
    }

    class Creator : Parcelable.Creator<Rankings> {
        override fun createFromParcel(source: Parcel): Rankings {
            val t20 = readRankTables(source)
            val test = readRankTables(source)
            val odi = readRankTables(source)
            return Rankings(t20, test, odi)
        }

        override fun newArray(size: Int): Array<Rankings?> = arrayOfNulls(size)

        // Reads a presence flag (0 = null), then the size and each item
        private fun readRankTables(source: Parcel): ArrayList<RankTable>? {
            if (source.readInt() == 0) {
                return null
            }
            val size = source.readInt()
            // An empty list, written as flag 1 and size 0, comes back as an empty ArrayList rather
            // than null, so the two cases survive the round trip separately.
            val list = ArrayList<RankTable>(size)
            var index = 0
            while (index != size) {
                list.add(RankTable.CREATOR.createFromParcel(source))
                index++
            }
            return list
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        writeRankTables(dest, t20, flags)
        writeRankTables(dest, test, flags)
        writeRankTables(dest, odi, flags)
    }

    // Writes a presence flag (0 = null), then the size and each item
    private fun writeRankTables(dest: Parcel, list: List<RankTable>?, flags: Int) {
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Items are written inline with no class name, which is why the reader calls
            // RankTable.CREATOR directly; a list of two rows becomes 1, 2, then twenty-four
            // strings.
            dest.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(dest, flags)
            }
        }
    }

}
