/*
 * Wraps one optional OptaResponse under a fixed numeric JSON key and copies it across a Parcel
 * behind a single int marker.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OptaResult(
    @SerializedName("214860")
    var optaReponse : OptaResponse? = null,
) : Parcelable {

    /**
     * Writes 0 when optaReponse is null; otherwise writes 1 followed by the response's own list
     * and description.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (this.optaReponse == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)

            this.optaReponse!!.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptaResult> {
        override fun newArray(size: Int): Array<OptaResult?> {
            return arrayOfNulls<OptaResult?>(size)
        }

        /**
         * Reads the marker first; any value other than 0 makes OptaResponse.CREATOR read the rest.
         */
        override fun createFromParcel(parcel: Parcel): OptaResult {
            return OptaResult(
                if (parcel.readInt() == 0) {
                    null

                } else {
                    OptaResponse.CREATOR.createFromParcel(parcel)
                })
        }
    }

}
