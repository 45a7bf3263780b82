/*
 * Holds one cricket quick-scorecard payload and moves it between Android components as a Parcel.
 * Gson fills the fields marked with @SerializedName from JSON keys. The other fields hold values
 * such as the view type, the section and block names and the current inning. writeToParcel writes
 * every constructor field in declaration order. Creator.createFromParcel reads them back in that
 * same order, passing each value straight to the constructor, so the two methods share one fixed
 * layout. A nullable nested object or list is preceded by an int flag, and the reader checks that
 * flag before it reads the payload.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalbenia.hindinews.pojo.apistatus.ApiStatus
import com.jalbenia.hindinews.pojo.config.CricketConfig
import com.jalbenia.hindinews.pojo.home.BlockItem
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for the JVM.
 * The order of the constructor parameters is also the parcel layout. Inserting, removing or
 * reordering a parameter therefore needs the same change in writeToParcel and in the argument list
 * of createFromParcel.
 */
@Keep
data class NativeQuickScoreCardResponse(
    @SerializedName("match_id")
    var matchId: String? = null,
    @SerializedName("tour_id")
    var tourId: String? = null,
    @SerializedName("series_name")
    var seriesName: String? = null,
    @SerializedName("match_type")
    var matchType: String? = null,
    @SerializedName("match_number")
    var matchNumber: String? = null,
    @SerializedName("match_status")
    var matchStatus: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("match_start_date")
    var matchStartDate: String? = null,
    @SerializedName("match_end_date")
    var matchEndDate: String? = null,
    @SerializedName("match_start_time")
    var matchStartTime: String? = null,
    @SerializedName("match_end_time")
    var matchEndTime: String? = null,
    @SerializedName("venue_detail")
    var venueDetail: VenueDetail? = null,
    @SerializedName("innings")
    var innings: List<QuickScoreInnings>? = null,
    @SerializedName("impact_players")
    var impactPlayers: List<ImpactPlayers>? = null,
    @SerializedName("man_of_match")
    var manOfMatch: ManOfMatch? = null,
    @SerializedName("live_bowler")
    var liveBowler: LiveBowler? = null,
    @SerializedName("live_batter")
    var liveBatter: LiveBatter? = null,
    @SerializedName("last_six_ball")
    var lastSixBall: List<LastSixBall>? = null,
    @SerializedName("last_twelve_commentary")
    var fullCommentaryList: List<OverCommentary>? = null,
    @SerializedName("commentary")
    var commentary: List<Commentary>? = null,
    @SerializedName("substitute_players")
    var substitutePlayers: List<SubstitiutePlayer>? = null,
    var overCommentaryList: MutableList<OverCommentary>? = null,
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
    var fallOfWicket: FallOfWicket? = null,
    @SerializedName("graph_url")
    var graphUrl: String? = null,
    @SerializedName("poll_url")
    var pollUrl: String? = null,
    @SerializedName("optaResult")
    var optaResult: OptaResult? = null,
    var type: Int = 0,
    var cricketPojo: CricketConfig? = null,
    var matchInfo: Int = -1,
    var matchIDs: String? = null,
    var web_url: String = "",
    var showWebViewtitle: Boolean = false,
    var featuredArticlesList: List<BlockItem>? = null,
    var sectionName: String = "",
    var blockName: String = "",
    var collectionType: String = "",
    var isShowAllView: Boolean = false,
    var superOverInnings: SuperOverInnings? = null,
    var superOverInningFirst: Boolean = false,
    var currentInning: QuickScoreInnings? = null,
    var currentSelectedInning: TotalCommentoryInnings? = null,
    var currentInningWithAds: Boolean = false,
    var shareUrl: String? = null,
    var commentoryViewTypeItems: OverCommentary? = null
) : ApiStatus(), Parcelable {

    // Kotlin evaluates constructor arguments from left to right, so each positional parcel read
    // takes the next value that writeToParcel wrote. For a flagged list, the flag is read before
    // the size, and the size is read inside apply. For example, innings written as 1, 2, item,
    // item is read as flag 1 and then repeat(2) takes both items. web_url, sectionName, blockName
    // and collectionType are non-null Strings on the writing side, so their reads use !!.
    class Creator : Parcelable.Creator<NativeQuickScoreCardResponse> {
        /**
         * The suppression covers the featuredArticlesList argument. readParcelable returns a
         * nullable BlockItem, so that list is built with nullable elements. It is then cast to the
         * List<BlockItem> the constructor expects, and the cast checks no element.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NativeQuickScoreCardResponse = NativeQuickScoreCardResponse(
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
                if (parcel.readInt() == 0) null else VenueDetail.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<QuickScoreInnings>().apply { repeat(parcel.readInt()) { add(QuickScoreInnings.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else mutableListOf<ImpactPlayers>().apply { repeat(parcel.readInt()) { add(ImpactPlayers.CREATOR.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else ManOfMatch.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LiveBowler.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LiveBatter.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<LastSixBall>().apply { repeat(parcel.readInt()) { add(LastSixBall.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else mutableListOf<OverCommentary>().apply { repeat(parcel.readInt()) { add(OverCommentary.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else mutableListOf<Commentary>().apply { repeat(parcel.readInt()) { add(Commentary.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else mutableListOf<SubstitiutePlayer>().apply { repeat(parcel.readInt()) { add(SubstitiutePlayer.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else mutableListOf<OverCommentary>().apply { repeat(parcel.readInt()) { add(OverCommentary.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else LiveResultMatch.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LiveResultMatch.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UpcomingMatch.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SuperOverNew.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RunRate.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FallOfWicket.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else OptaResult.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readParcelable(NativeQuickScoreCardResponse::class.java.classLoader),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else mutableListOf<BlockItem?>().apply {
                    // The size read just before this loop sets how many items are taken. Because
                    // the items were written with writeParcelable, each one is read with
                    // readParcelable.
                    repeat(parcel.readInt()) {
                        // readParcelable looks up the class name stored in the parcel, so it needs
                        // a class loader. This class's own loader is passed to resolve BlockItem.
                        add(parcel.readParcelable(NativeQuickScoreCardResponse::class.java.classLoader))
                    }
                } as List<BlockItem>,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else SuperOverInnings.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else QuickScoreInnings.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TotalCommentoryInnings.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(), if (parcel.readInt() == 0) null else OverCommentary.createFromParcel(parcel)
        )

        /**
         * Parcelable.Creator requires this method for typed arrays. It returns an array of nulls
         * of the requested length, and a size of 0 gives an empty array.
         */
        override fun newArray(size: Int): Array<NativeQuickScoreCardResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NativeQuickScoreCardResponse> = Creator()
    }

    // Returning 0 declares that the contents hold no file descriptors; every nested object is
    // written inline as plain data.
    override fun describeContents(): Int {
        return 0
    }

    // Lists are written as a presence flag, then the size, then each item.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A parcel stores no field names, only values in sequence. A single missing or extra int
        // here shifts every later read in createFromParcel onto the wrong field.
        parcel.apply {
            // The eleven String fields go first with no flag, because writeString records null and
            // readString returns it.
            writeString(matchId)
            writeString(tourId)
            writeString(seriesName)
            writeString(matchType)
            writeString(matchNumber)
            writeString(matchStatus)
            writeString(code)
            writeString(matchStartDate)
            writeString(matchEndDate)
            writeString(matchStartTime)
            writeString(matchEndTime)
            // A single nested object is written as 1 followed by its own writeToParcel output, or
            // as 0 alone. The reader calls that type's createFromParcel only when the flag is not
            // 0.
            if (venueDetail == null) {
                writeInt(0)
            } else {
                writeInt(1)
                venueDetail!!.writeToParcel(this,flags)
            }
            if (innings == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(innings!!.size)
                // Elements are written back to back with no separator or per-item flag. The
                // reader's repeat(size) therefore has to consume exactly size items.
                innings!!.forEach { it!!.writeToParcel(this,flags) }
            }
            if (impactPlayers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(impactPlayers!!.size)
                impactPlayers!!.forEach { it!!.writeToParcel(this,flags) }
            }
            if (manOfMatch == null) {
                writeInt(0)
            } else {
                writeInt(1)
                manOfMatch!!.writeToParcel(this,flags)
            }
            if (liveBowler == null) {
                writeInt(0)
            } else {
                writeInt(1)
                liveBowler!!.writeToParcel(this,flags)
            }
            if (liveBatter == null) {
                writeInt(0)
            } else {
                writeInt(1)
                liveBatter!!.writeToParcel(this,flags)
            }
            if (lastSixBall == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(lastSixBall!!.size)
                lastSixBall!!.forEach { it!!.writeToParcel(this,flags) }
            }
            if (fullCommentaryList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fullCommentaryList!!.size)
                fullCommentaryList!!.forEach { it!!.writeToParcel(this,flags) }
            }
            if (commentary == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(commentary!!.size)
                commentary!!.forEach { it!!.writeToParcel(this,flags) }
            }
            if (substitutePlayers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(substitutePlayers!!.size)
                substitutePlayers!!.forEach { it!!.writeToParcel(this,flags) }
            }
            // fullCommentaryList and overCommentaryList both hold OverCommentary items. Only their
            // position tells the reader which list is which, so swapping the two writes would go
            // unnoticed and fill the wrong fields.
            if (overCommentaryList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(overCommentaryList!!.size)
                overCommentaryList!!.forEach { it!!.writeToParcel(this,flags) }
            }
            // results and live share the LiveResultMatch type. As with the commentary lists, only
            // their order separates them on the read side.
            if (results == null) {
                writeInt(0)
            } else {
                writeInt(1)
                results!!.writeToParcel(this,flags)
            }
            if (live == null) {
                writeInt(0)
            } else {
                writeInt(1)
                live!!.writeToParcel(this,flags)
            }
            if (upcoming == null) {
                writeInt(0)
            } else {
                writeInt(1)
                upcoming!!.writeToParcel(this,flags)
            }
            if (superOverNew == null) {
                writeInt(0)
            } else {
                writeInt(1)
                superOverNew!!.writeToParcel(this,flags)
            }
            if (runRate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                runRate!!.writeToParcel(this,flags)
            }
            if (fallOfWicket == null) {
                writeInt(0)
            } else {
                writeInt(1)
                fallOfWicket!!.writeToParcel(this,flags)
            }
            // These two nullable Strings sit between fallOfWicket and optaResult and are written
            // without a flag.
            writeString(graphUrl)
            writeString(pollUrl)
            if (optaResult == null) {
                writeInt(0)
            } else {
                writeInt(1)
                optaResult!!.writeToParcel(this,flags)
            }
            // This nested apply targets the same parcel, so the writes simply continue the one
            // sequence. The fields from here on have no @SerializedName but are still carried across the
            // parcel.
            parcel.apply {
                // type and matchInfo are written as plain ints, so the default matchInfo of -1
                // comes back unchanged.
                writeInt(type)
                // writeParcelable stores its own null marker along with the class name, so
                // cricketPojo needs no separate flag. The reader uses readParcelable with a class
                // loader.
                writeParcelable(cricketPojo, flags)
                writeInt(matchInfo)
                writeString(matchIDs)
                writeString(web_url)
                // Booleans are written as 1 or 0, and the reader turns them back with readInt() !=
                // 0.
                writeInt(if (showWebViewtitle) 1 else 0)
                if (featuredArticlesList == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(featuredArticlesList!!.size)
                    featuredArticlesList!!.forEach {
                        // Each item goes through writeParcelable, which stores the item's class
                        // name. This is why the read loop needs readParcelable with a class loader
                        // rather than a typed createFromParcel.
                        writeParcelable(it, flags)
                    }
                }
                // These three Strings are non-null properties that default to "", and they are
                // read back with !!.
                writeString(sectionName)
                writeString(blockName)
                writeString(collectionType)
                writeInt(if (isShowAllView) 1 else 0)
                if (superOverInnings == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    superOverInnings!!.writeToParcel(this,flags)
                }
                // superOverInningFirst is written after the superOverInnings block. The read side
                // expects it after that block.
                writeInt(if (superOverInningFirst) 1 else 0)
                if (currentInning == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    currentInning!!.writeToParcel(this,flags)
                }
                if (currentSelectedInning == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    currentSelectedInning!!.writeToParcel(this,flags)
                }
                writeInt(if (currentInningWithAds) 1 else 0)
                // shareUrl is the last unflagged value in the layout, and the flagged
                // commentoryViewTypeItems follows it. The reader puts both reads on the same
                // argument line.
                writeString(shareUrl)
                if (commentoryViewTypeItems == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    commentoryViewTypeItems!!.writeToParcel(this,flags)
                }
            }
        }
    }
}
