/*
 * Lists for a growth curve: read dates, known, recognized and read word counts, and read times,
 * each null when absent.
 */
package com.lorrarex.home.bean

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming fields that the JSON mapping finds by name.
 */
@Keep
data class GrowthCurveBean(
    val readDates: List<String>? = null,
    val knownWordNums: List<Int>? = null,
    val recognizedWordNums: List<Long>? = null,
    val readWordNums: List<Int>? = null,
    val readTimes: List<Long>? = null
)
