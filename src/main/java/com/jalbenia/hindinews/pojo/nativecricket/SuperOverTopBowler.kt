/*
 * Holds one bowler's super-over figures as Gson fills them from JSON by the serialized names, with
 * every figure kept as the raw string. The same data can be flattened into an Android Parcel and
 * rebuilt from it. writeToParcel writes the seven strings and then the optional ball list in a
 * fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so a new field
 * must be added at the same position on both sides. The nested balls go through SuperOverBalls'
 * own write and CREATOR methods.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so Gson's
 * reflection still finds the fields.
 */
@Keep
data class SuperOverTopBowler(
    @SerializedName("over") var over: String? = null,
    @SerializedName("maiden") var maiden: String? = null,
    @SerializedName("run") var run: String? = null,
    @SerializedName("wicket") var wicket: String? = null,
    @SerializedName("econ") var econ: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("on_strike") var onStrike: String? = null,
    @SerializedName("over_balls") var overBalls: List<SuperOverBalls>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(over)
        parcel.writeString(maiden)
        parcel.writeString(run)
        parcel.writeString(wicket)
        parcel.writeString(econ)
        parcel.writeString(name)
        parcel.writeString(onStrike)
        // 0 marks a null list; otherwise 1, the size and then each item
        val overBalls = this.overBalls
        if (overBalls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(overBalls.size)
            for (ball in overBalls) {
                // Each ball writes itself straight after the previous one, so the reader must
                // consume exactly size entries in turn.
                ball.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 to report no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuperOverTopBowler> {
        override fun createFromParcel(parcel: Parcel): SuperOverTopBowler {
            val over = parcel.readString()
            val maiden = parcel.readString()
            val run = parcel.readString()
            val wicket = parcel.readString()
            val econ = parcel.readString()
            val name = parcel.readString()
            val onStrike = parcel.readString()
            val overBalls: ArrayList<SuperOverBalls>?
            if (parcel.readInt() == 0) {
                overBalls = null
            } else {
                val size = parcel.readInt()
                overBalls = ArrayList(size)
                var i = 0
                // Runs exactly size times; with a size of 3, three SuperOverBalls are read one
                // after another.
                while (i != size) {
                    overBalls.add(SuperOverBalls.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return SuperOverTopBowler(over, maiden, run, wicket, econ, name, onStrike, overBalls)
        }

        /**
         * Gives the Parcelable framework a null-filled array of the requested length.
         */
        override fun newArray(size: Int): Array<SuperOverTopBowler?> {
            return arrayOfNulls(size)
        }
    }
}
