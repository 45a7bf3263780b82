/*
 * Holds the current and required run rates plus nested partnership and last-five-overs data,
 * filled by Gson through the serialized names, and flattens it into an Android Parcel.
 * writeToParcel and Creator.createFromParcel must follow one order: two strings, then, for each
 * nested object, an int flag followed by that object's own parcel data.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RunRate(@field:SerializedName("crr")
                   var crr: String? = null,
                   @field:SerializedName("rrr")
                   var rrr: String? = null,
                   @field:SerializedName("partnership")
                   var partnership: Partnership? = Partnership(),
                   @field:SerializedName("last5over")
                   var last5over: Last5over? = Last5over()) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(crr)
        parcel.writeString(rrr)
        // The 0/1 flag tells createFromParcel whether to call the nested CREATOR; writing a null
        // without the flag would shift every later read out of place.
        if (partnership == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            partnership?.writeToParcel(parcel, flags)
        }
        if (last5over == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            last5over?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RunRate> {
        override fun createFromParcel(parcel: Parcel): RunRate {
            return RunRate(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Partnership.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Last5over.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RunRate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RunRate> = Creator()
    }
}
