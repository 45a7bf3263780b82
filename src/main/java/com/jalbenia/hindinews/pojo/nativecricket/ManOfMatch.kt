/*
 * Carries the man-of-the-match entry that Gson parses from JSON: player name, team id and team
 * name, an image reference and a text field, all nullable strings. Being Parcelable, it can be put
 * in a Bundle or Intent. CREATOR rebuilds it through the Parcel constructor, which reads the five
 * strings in the order writeToParcel wrote them.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ManOfMatch(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("team_id")
        var teamId: String? = null,
        @SerializedName("thumb_image")
        var thumbImage: String? = null,
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("team_name")
        var teamName: String? = null
):Parcelable{
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        ) {
        }

        /**
         * A field added to the class must be written here and read in the Parcel constructor at
         * the same position, or every later value shifts.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(teamId)
                parcel.writeString(thumbImage)
                parcel.writeString(text)
                parcel.writeString(teamName)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ManOfMatch> {
                override fun createFromParcel(parcel: Parcel): ManOfMatch {
                        return ManOfMatch(parcel)
                }

                override fun newArray(size: Int): Array<ManOfMatch?> {
                        return arrayOfNulls(size)
                }
        }
}
