/*
 * Keeps each commentary entry as Gson's generic string-keyed map instead of a typed class.
 */
package com.jalbenia.hindinews.pojo.nativecricket

import com.google.gson.annotations.SerializedName

import com.google.gson.internal.LinkedTreeMap

data class NewCommentaryTest(
    @SerializedName("commentary")
    val Commentary : List<LinkedTreeMap<String,Any>>? = null

)
