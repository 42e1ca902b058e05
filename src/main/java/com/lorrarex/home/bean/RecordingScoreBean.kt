package com.lorrarex.home.bean

import n9.b_2

/**
 * fileSize is Long, so sizes beyond Int range fit; audioUrl defaults to empty, not null.
 */
data class RecordingScoreBean(
    @b_2("itemIndex")
    val itemIndex: Int = 0,
    @b_2("score")
    val score: Int = 0,
    @b_2("audioUrl")
    val audioUrl: String = "",
    @b_2("fileSize")
    val fileSize: Long = 0
)
