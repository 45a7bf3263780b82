/*
 * Holds one delivery's run, commentary and action text as nullable strings mapped from JSON by
 * Gson, and flattens them into a Parcel so they can pass between Android components. Fields are
 * written and read back in declaration order, so writeToParcel and CREATOR must change together.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LastSixBall(

	@SerializedName("run")
	var run: String? = null,

	@SerializedName("commentary")
	var commentary: String? = null,

	@SerializedName("action")
	var action: String? = null,

	@SerializedName("action_text")
	var actionText: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(run)
        out.writeString(commentary)
        out.writeString(action)
        out.writeString(actionText)
    }

    companion object CREATOR : Parcelable.Creator<LastSixBall> {
        override fun createFromParcel(parcel: Parcel): LastSixBall {
            // The order here must stay run, commentary, action, actionText to mirror
            // writeToParcel.
            return LastSixBall(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LastSixBall?> {
            return arrayOfNulls(size)
        }
    }

}
