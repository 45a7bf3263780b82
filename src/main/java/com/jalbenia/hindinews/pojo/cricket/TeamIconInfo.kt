/*
 * Holds three nullable strings, each defaulting to null, for two team logos and a man-of-the-match
 * flag.
 */
package com.jalbenia.hindinews.pojo.cricket

data class TeamIconInfo(
    var teamALogoUrl: String? = null,
    var teamBLogoUrl: String? = null,
    var manOfMatchCountryFlag: String? = null
)
