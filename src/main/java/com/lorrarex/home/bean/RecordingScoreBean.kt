/*
 * Describes one recording's score, audio URL and file size, keyed by its item index, as Gson
 * parses it.
 */
package com.lorrarex.home.bean

import com.google.gson.annotations.SerializedName

data class RecordingScoreBean(
    @SerializedName("itemIndex")
    val itemIndex: Int = 0,
    @SerializedName("score")
    val score: Int = 0,
    @SerializedName("audioUrl")
    val audioUrl: String = "",
    @SerializedName("fileSize")
    val fileSize: Long = 0
)
