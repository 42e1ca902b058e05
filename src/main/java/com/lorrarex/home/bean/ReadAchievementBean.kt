/*
 * Carries reading statistics parsed by Gson from JSON, with one RecordingScoreBean per scored
 * recording item.
 */
package com.lorrarex.home.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so absent keys give zero counts, type 1 and an empty list.
 */
data class ReadAchievementBean(
    @SerializedName("type")
    val type: Int = 1,
    @SerializedName("exposureWordCount")
    val exposureWordCount: Int = 0,
    @SerializedName("newKnownWordCount")
    val newKnownWordCount: Int = 0,
    @SerializedName("readTime")
    val readTime: Int = 0,
    @SerializedName("recordingCount")
    val recordingCount: Int = 0,
    @SerializedName("recordingScoreList")
    val recordingScoreList: List<RecordingScoreBean> = emptyList(),
    @SerializedName("correctCount")
    val correctCount: Int = 0
)
