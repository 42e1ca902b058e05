/*
 * Holds today's and cumulative reading, animation, listening and word figures; every field has a
 * zero or null default, so an object builds from partial data.
 */
package com.lorrarex.home.bean

data class TodayAchievementBean(
    val historyReadTime: Long = 0,

    val todayReadTime: Long = 0,

    val todayAnimationTime: Long = 0,

    val totalAnimationTime: Long = 0,

    val todayListenChoosePictureTime: Long = 0,

    val totalListenChoosePictureTime: Long = 0,

    val todayWordFollowReadTime: Long = 0,

    val totalWordFollowReadTime: Long = 0,

    val listenChoosePicture: Int? = null,

    val listenChoosePictureAccuracy: Int? = null,

    val todayMasteredWord: Int = 0,

    val historyMasteredWord: Int = 0,

    val historyReadWordNum: Int = 0,

    val todayReadWordNum: Int = 0,

    val todayRecognizedWord: Int = 0,
    val historyRecognizedWord: Int = 0
) {

    /**
     * Computed on each read from the two stored times, not kept as state: 1200 history plus 300
     * today gives 1500.
     */
    val totalReadTime: Long
        get() = historyReadTime + todayReadTime
}
