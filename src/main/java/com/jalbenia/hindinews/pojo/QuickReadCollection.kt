/*
 * Holds one quick-read news item, made of eleven optional strings, an optional blog number and an
 * exclusive flag, and moves it between Android components as a Parcelable. writeToParcel writes
 * the strings first, then each nullable non-string field as a presence int followed by its value.
 * The Parcel constructor reads the values back in that same order, so any field that is added,
 * removed or reordered must change both sides together.
 */
package com.jalbenia.hindinews.pojo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class QuickReadCollection(
    var title: String? = null,
    var url: String? = null,
    var imgUrl: String? = null,
    var thumbImage: String? = null,
    var headLine: String? = null,
    var wallpaperLarge: String? = null,
    var contentType: String? = null,
    var photoCount: String? = null,
    var section: String? = null,
    var subSection: String? = null,
    var publishedDate: String? = null,
    var blog: Int? = 0,
    var exclusiveStory: Boolean? = false
) : Parcelable {
    /**
     * Kotlin evaluates arguments left to right, so each read takes the next slot in write order. A
     * leading 0 means null, and no value follows it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            writeString(url)
            writeString(imgUrl)
            writeString(thumbImage)
            writeString(headLine)
            writeString(wallpaperLarge)
            writeString(contentType)
            writeString(photoCount)
            writeString(section)
            writeString(subSection)
            writeString(publishedDate)
            // With blog = 5 this writes 1 then 5, but a null blog writes only 0, so the reader
            // must not read a second int.
            when {
                blog == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(blog!!)
                }
            }
            when {
                exclusiveStory == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // The Boolean goes out as 1 or 0 after the presence flag, and the constructor
                    // turns any nonzero int back into true.
                    writeInt(if (exclusiveStory!!) 1 else 0)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR. newArray returns an array of nulls for the
     * platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<QuickReadCollection> {
        override fun createFromParcel(parcel: Parcel): QuickReadCollection {
            return QuickReadCollection(parcel)
        }

        override fun newArray(size: Int): Array<QuickReadCollection?> {
            return arrayOfNulls(size)
        }
    }
}
