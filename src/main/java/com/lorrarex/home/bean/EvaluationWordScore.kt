/*
 * Scores for one word. Overall defaults to 0.0, while pronunciation and tone stay null when
 * absent.
 */
package com.lorrarex.home.bean

import androidx.annotation.Keep

@Keep
data class EvaluationWordScore(
    val overall: Double = 0.0,
    val pronunciation:Double? = null,
    val tone:Double? = null
)
