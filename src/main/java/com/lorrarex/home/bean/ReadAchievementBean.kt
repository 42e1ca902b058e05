package com.lorrarex.home.bean

import n9.b_2

/**
 * Every count defaults to zero and the score list to empty; type alone defaults to 1.
 */
data class ReadAchievementBean(
    @b_2("type")
    val type: Int = 1,
    @b_2("exposureWordCount")
    val exposureWordCount: Int = 0,
    @b_2("newKnownWordCount")
    val newKnownWordCount: Int = 0,
    @b_2("readTime")
    val readTime: Int = 0,
    @b_2("recordingCount")
    val recordingCount: Int = 0,
    @b_2("recordingScoreList")
    val recordingScoreList: List<RecordingScoreBean> = emptyList(),
    @b_2("correctCount")
    val correctCount: Int = 0
)
