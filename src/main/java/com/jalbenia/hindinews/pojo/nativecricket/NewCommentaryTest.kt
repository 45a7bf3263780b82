package com.jalbenia.hindinews.pojo.nativecricket

import pe.b_2

import qe.l_2

/**
 * Not Parcelable, unlike the other response types here.
 */
data class NewCommentaryTest(
    @b_2("commentary")
    val Commentary : List<l_2<String,Any>>? = null

)
