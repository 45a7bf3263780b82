/*
 * Holds a parsed cricket commentary response and copies it across a Parcel. Gson fills the seven
 * nullable properties from the annotated JSON keys. writeToParcel writes them in declaration
 * order, each behind an int marker, and CREATOR.createFromParcel reads them back in that order
 * into the constructor. Nested values use their own writeToParcel and CREATOR, so each nested read
 * must consume exactly what its write produced.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus

import com.google.gson.annotations.SerializedName

@Keep
data class NativeCommentoryResponse(
    @SerializedName("commentary")
    var fullCommentaryList: List<OverCommentary>? = null,
    @SerializedName("results")
    var results: LiveResultMatch? = null,
    @SerializedName("live")
    var live: LiveResultMatch? = null,
    @SerializedName("upcoming")
    var upcoming: UpcomingMatch? = null,
    @SerializedName("super_over")
    var superOverNew: SuperOverNew? = null,
    @SerializedName("run_rate")
    var runRate: RunRate? = null,
    @SerializedName("fall_of_wicket")
    var fallOfWicket: FallOfWicket? = null
) : ApiStatus(), Parcelable {

    /**
     * Writes only the seven properties declared here, in constructor order; a marker of 0 means
     * null and 1 means a value follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // null marker, then size, then each item
        val fullCommentaryList = this.fullCommentaryList
        // Example: a list of two overs writes 1, 2, then both overs' data; an empty list writes 1,
        // 0 and reads back as an empty list rather than null.
        if (fullCommentaryList == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)
            parcel.writeInt(fullCommentaryList.size)

            for (item in fullCommentaryList) {
                item.writeToParcel(parcel, flags)
            }
        }

        if (this.results == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)

            // The property is a var, so Kotlin cannot smart-cast it after the null check and needs
            // the !! here and below.
            this.results!!.writeToParcel(parcel, flags)
        }

        if (this.live == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)

            this.live!!.writeToParcel(parcel, flags)
        }

        if (this.upcoming == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)

            this.upcoming!!.writeToParcel(parcel, flags)
        }

        if (this.superOverNew == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)

            this.superOverNew!!.writeToParcel(parcel, flags)
        }

        if (this.runRate == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)

            this.runRate!!.writeToParcel(parcel, flags)
        }

        if (this.fallOfWicket == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)

            this.fallOfWicket!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero tells Android the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<NativeCommentoryResponse> {
        override fun newArray(size: Int): Array<NativeCommentoryResponse?> {
            return arrayOfNulls<NativeCommentoryResponse?>(size)
        }

        override fun createFromParcel(parcel: Parcel): NativeCommentoryResponse {
            return NativeCommentoryResponse(
                if (parcel.readInt() == 0) {
                    null

                } else {
                    // The size read here is the count written after the marker, and exactly that
                    // many overs are read next.
                    val size = parcel.readInt()
                    val list = ArrayList<OverCommentary>(size)
                    for (index in 0 until size) {
                        list.add(OverCommentary.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) {
                    null

                } else {
                    // results and live share the LiveResultMatch type, so only their position in
                    // the parcel tells them apart; swapping these reads would go unnoticed.
                    LiveResultMatch.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null

                } else {
                    LiveResultMatch.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null

                } else {
                    UpcomingMatch.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null

                } else {
                    SuperOverNew.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null

                } else {
                    RunRate.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null

                } else {
                    FallOfWicket.CREATOR.createFromParcel(parcel)
                }
            )
        }
    }
}
