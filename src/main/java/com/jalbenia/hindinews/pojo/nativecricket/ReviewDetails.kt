/*
 * Carries review counts for batting and bowling, split into total, successful and unsuccessful,
 * with each count kept as a nullable string as Gson reads it from JSON. The Parcelable code writes
 * the six fields in constructor order and Creator reads them back in that same order, so the two
 * sequences must change together or values land in the wrong properties.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReviewDetails(@SerializedName("batting_review_count")
                         var battingReviewCount: String? = null,
                         @SerializedName("bowling_review_count")
                         var bowlingReviewCount: String? = null,
                         @SerializedName("batting_successful_count")
                         var battingSuccessfulCount: String? = null,
                         @SerializedName("bowling_successful_count")
                         var bowlingSuccessfulCount: String? = null,
                         @SerializedName("batting_unsuccessful_count")
                         var battingUnsuccessfulCount: String? = null,
                         @SerializedName("bowling_unsuccessful_count")
                         var bowlingUnsuccessfulCount: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewDetails> = Creator()
    }

    class Creator : Parcelable.Creator<ReviewDetails> {
        /**
         * Values are positional: the third string read becomes battingSuccessfulCount because
         * writeToParcel writes it third.
         */
        override fun createFromParcel(source: Parcel):
                ReviewDetails = ReviewDetails(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString())

        override fun newArray(size: Int): Array<ReviewDetails?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * with(dest) points each writeString at the parcel; flags go unused because only strings are
     * written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(battingReviewCount)
        writeString(bowlingReviewCount)
        writeString(battingSuccessfulCount)
        writeString(bowlingSuccessfulCount)
        writeString(battingUnsuccessfulCount)
        writeString(bowlingUnsuccessfulCount)
    }

}
