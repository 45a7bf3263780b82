/*
 * Holds the cricket feed parsed by Gson (timestamp, live, upcoming and result match lists,
 * rankings and an Opta result), plus a type, single match items, an IPL widget item and an
 * isAddLiveData flag that carry no @SerializedName, and lets the whole object travel through a
 * Parcel. writeToParcel and createFromParcel must handle the same fields in the same order. Each
 * nested object writes itself through its own writeToParcel and is rebuilt by its own CREATOR.
 * Adding, removing or reordering a field means changing both methods together.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.jalbenia.hindinews.pojo.apistatus.ApiStatus

import com.google.gson.annotations.SerializedName

@Keep
data class CricketPojo(
    @field:SerializedName("timestamp")
    var timeStamp: String? = null,
    @field:SerializedName("live")
    var live: List<LiveResultMatch>? = null,
    @field:SerializedName("upcoming")
    var upcoming: List<UpcomingMatch>? = null,
    @field:SerializedName("results")
    var results: List<LiveResultMatch>? = null,
    @field:SerializedName("rankings")
    var rankings: Rankings? = null,
    var type: Int? = null,
    var resultMatchItem: LiveResultMatch? = null,
    var liveMatchItem: LiveResultMatch? = null,
    var upcomingMatchItem: UpcomingMatch? = null,
    @field:SerializedName("optaResult")
    var optaResult: OptaResult? = null,
    var iplWidgetItemdto: IPLWidgetItemDto? = null,
    var isAddLiveData: Boolean? = false
) : ApiStatus(), Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable machinery looks up when rebuilding a CricketPojo from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CricketPojo> {
        // Each nullable value is preceded by a 0/1 presence flag; lists also carry their size.
        override fun createFromParcel(parcel: Parcel): CricketPojo {
            // Kotlin evaluates constructor arguments left to right, so the reads happen in exactly
            // the order writeToParcel wrote them. For a live list of two matches the parcel holds
            // 1, 2 and then both matches, and MutableList reads the 2 before reading the items.
            // The last argument turns any nonzero int back into true.
            return CricketPojo(
                parcel.readString(), 
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { LiveResultMatch.CREATOR.createFromParcel(parcel) }, 
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { UpcomingMatch.CREATOR.createFromParcel(parcel) }, 
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { LiveResultMatch.CREATOR.createFromParcel(parcel) }, 
                if (parcel.readInt() == 0) null else Rankings.CREATOR.createFromParcel(parcel), 
                if (parcel.readInt() == 0) null else parcel.readInt(), 
                if (parcel.readInt() == 0) null else LiveResultMatch.CREATOR.createFromParcel(parcel), 
                if (parcel.readInt() == 0) null else LiveResultMatch.CREATOR.createFromParcel(parcel), 
                if (parcel.readInt() == 0) null else UpcomingMatch.CREATOR.createFromParcel(parcel), 
                if (parcel.readInt() == 0) null else OptaResult.CREATOR.createFromParcel(parcel), 
                if (parcel.readInt() == 0) null else IPLWidgetItemDto.CREATOR.createFromParcel(parcel), 
                if (parcel.readInt() == 0) null else parcel.readInt() != 0 )
        }

        override fun newArray(size: Int): Array<CricketPojo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The timestamp uses writeString, which carries null by itself. Every other field sits behind
     * a presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timeStamp)
        // Copying each var into a local lets Kotlin smart-cast it to non-null, since a mutable
        // property could change between the null check and its use.
        val live = this.live
        if (live == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size must follow the flag directly, because createFromParcel reads it to learn
            // how many items come next.
            parcel.writeInt(live.size)
            for (item in live) {
                item.writeToParcel(parcel, flags)
            }
        }
        val upcoming = this.upcoming
        if (upcoming == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upcoming.size)
            for (item in upcoming) {
                item.writeToParcel(parcel, flags)
            }
        }
        val results = this.results
        if (results == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(results.size)
            for (item in results) {
                item.writeToParcel(parcel, flags)
            }
        }
        val rankings = this.rankings
        if (rankings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects are written inline with no size or type tag. The reader must
            // therefore call the matching CREATOR at the same position.
            rankings.writeToParcel(parcel, flags)
        }
        val type = this.type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        val resultMatchItem = this.resultMatchItem
        if (resultMatchItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            resultMatchItem.writeToParcel(parcel, flags)
        }
        val liveMatchItem = this.liveMatchItem
        if (liveMatchItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            liveMatchItem.writeToParcel(parcel, flags)
        }
        val upcomingMatchItem = this.upcomingMatchItem
        if (upcomingMatchItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            upcomingMatchItem.writeToParcel(parcel, flags)
        }
        val optaResult = this.optaResult
        if (optaResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            optaResult.writeToParcel(parcel, flags)
        }
        val iplWidgetItemdto = this.iplWidgetItemdto
        if (iplWidgetItemdto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            iplWidgetItemdto.writeToParcel(parcel, flags)
        }
        val isAddLiveData = this.isAddLiveData
        if (isAddLiveData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written as a flag and then 1 or 0, so a stored false and a null value stay distinct
            // after the round trip.
            parcel.writeInt(if (isAddLiveData) 1 else 0)
        }
    }
}
