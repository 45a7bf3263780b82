/*
 * Holds a ball's over, ball, runs, event and text as strings that Gson reads, and carries them
 * through Parcels. The constructor reads the five strings in the order writeToParcel writes them.
 * OverCommentary relies on that layout for each item of its list. Every parameter has a default,
 * so Kotlin also generates a no-argument constructor that Gson can use.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One ball's commentary line.
 * Parcelled in declaration order; a null list is a 0 flag, otherwise 1, its size and the items.
 */
@Keep
data class Commentary(
        @SerializedName("over")
        var over: String? = null,
        @SerializedName("ball")
        var ball: String? = null,
        @SerializedName("runs")
        var runs: String? = null,
        @SerializedName("event")
        var event: String? = null,
        @SerializedName("commentary")
        var text: String? = null
) : Parcelable {
        /**
         * Kotlin evaluates these arguments left to right, so each readString fills the property
         * written at the same position.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(over)
                parcel.writeString(ball)
                parcel.writeString(runs)
                parcel.writeString(event)
                parcel.writeString(text)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Commentary> {
                override fun createFromParcel(parcel: Parcel): Commentary {
                        return Commentary(parcel)
                }

                override fun newArray(size: Int): Array<Commentary?> {
                        return arrayOfNulls(size)
                }
        }
}
